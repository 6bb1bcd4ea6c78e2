package app.cart

import androidx.lifecycle.SavedStateHandle

/**
 * The article list's navigation arguments (articles_route). [flags] is the default mask;
 * every argument is read from the saved state.
 */
class ArticlesArguments(savedStateHandle: SavedStateHandle, flags: Int = 0) {
    val placeName: String = savedStateHandle["placeName"] ?: ""
    val menuId: String = checkNotNull(savedStateHandle["menuId"])
    val deliveryMethodValue: String = checkNotNull(savedStateHandle["deliveryMethodValue"])
    val preselectedSectionId: String? = savedStateHandle["preselectedSectionId"]
    val bannerInfo: String? = savedStateHandle["bannerInfo"]
    val eatHereNodeResourceId: String? = savedStateHandle["eatHereNodeResourceId"]
}
