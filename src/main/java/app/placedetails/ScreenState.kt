package app.placedetails

/**
 * Screen state snapshot; error, placeDetails and eatHereOption are each nullable independently of
 * loading.
 */
data class ScreenState(
    val isLoading: Boolean,
    val error: String?,
    val isRefreshing: Boolean,
    val placeDetails: PlaceDetails?,
    val eatHereOption: EatHereOption?,
    val placeName: String,
    val isEatHereSheetOpen: Boolean,
    val errorDialog: app.ui.dialog.Dialog? = null,
) {
    /** The error text under the name the place-details content reads. */
    val errorMessage: String? get() = error

    /**
     * The loaded place and its eat-here options, with the loading, error and refreshing flags
     * cleared (the delivery-option update's names for these fields).
     */
    fun copy(isLoading: Boolean, errorMessage: String?, isSearching: Boolean, findPickup: PlaceDetails?, selectedOption: EatHereOption) =
        copy(isLoading = isLoading, error = errorMessage, isRefreshing = isSearching, placeDetails = findPickup, eatHereOption = selectedOption)
}
