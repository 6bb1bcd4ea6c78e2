package app.ui.rows

import androidx.compose.runtime.mutableStateOf

/**
 * One selectable row (an add-on, a delivery option): [detail] is the text beside the title (a price
 * addition), [checked] whether it starts selected. The row composable reads [selected], [enabled],
 * [subtitle] and [imageUrl].
 */
data class SelectionRow(
    val id: String,
    val title: String,
    val isEnabled: Boolean,
    val checked: Boolean,
    val detail: String?,
    val imageUri: String?,
) {
    /** The previews' and option lists' form: an enabled row without image. */
    constructor(id: String, title: String, isSelected: Boolean = false, displayPriceAddition: String? = null) :
        this(id, title, true, isSelected, displayPriceAddition, null)

    val selected = mutableStateOf(checked)
    /** The selection under the name the delivery-option screens use. */
    val isSelected: androidx.compose.runtime.MutableState<Boolean> get() = selected
    val enabled: Boolean get() = isEnabled
    val subtitle: String? get() = detail
    val imageUrl: String? get() = imageUri
}
