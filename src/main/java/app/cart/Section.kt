package app.cart

import androidx.compose.runtime.mutableStateOf
import app.checkout.BannerType
import app.model.ImageMap as ImageInfo

data class Section(
    val id: String,
    val label: String,
    val infoBanner: BannerType?,
    val articles: List<Article>,
    val image: ImageInfo?,
    val initialSelected: Boolean
) {
    /**
     * Each instance and each copy() gets fresh state from initialSelected; equality ignores it.
     */
    val initialSelectedState = mutableStateOf(initialSelected)

    /** Whether this section is the chosen one (the list's callers' name for [initialSelectedState]). */
    val isSelected get() = initialSelectedState
    val selected get() = initialSelectedState
    val name: String get() = label
    /** The section's availability kind, shown as its banner. */
    val kind: BannerType? get() = infoBanner
}
