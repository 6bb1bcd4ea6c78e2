package app.cart

import androidx.compose.runtime.mutableStateOf
import app.checkout.BannerType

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
}
