package app.menu.sections

import app.model.menu.MenuSection
import app.ui.dialog.Dialog

/** The menu-sections screen: the menu's name, its sections, the cart's article count, an error text, an open dialog. */
data class MenuSectionsState(
    val isLoading: Boolean,
    val menuName: String,
    val sections: List<MenuSectionItem> = emptyList(),
    val cartItemCount: Int? = null,
    val error: String? = null,
    val dialog: Dialog? = null,
    val selectedDishId: Int? = null,
)

/** One section row: [imageUrl] is "" when the section has no square image. */
data class MenuSectionItem(val id: String, val name: String, val imageUrl: String)

/** Sections in display order: by sort order, then by name. */
class SectionComparator : Comparator<MenuSection> {
    override fun compare(a: MenuSection, b: MenuSection): Int =
        compareValuesBy(a, b, { it.sortOrder }, { it.name })
}

/** Sent when a cart sync has finished (whatever its result). */
object MenuSectionsEvent
