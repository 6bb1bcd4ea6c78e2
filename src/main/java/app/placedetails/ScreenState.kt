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
)
