package app.placedetail

import app.placedetails.PlaceDetails

/** The place-detail screen's state: the place, null until loaded. */
data class PlaceDetailUiState(val place: PlaceDetails?)

/** What the place-detail top bar asks of its view model. */
interface PlaceDetailViewModel {
    fun goBack()
}
