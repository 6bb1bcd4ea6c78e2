package app.data.place

import app.cart.actions.Place
import app.data.network.HttpClientProvider
import app.result.Outcome
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import com.lordatra.bstl.core.dto.place.PlaceListResponse
import com.lordatra.bstl.core.dto.place.PlaceListWrapper

/** The restaurants: the list, and one place with its delivery methods and menus. */
class PlaceRepository(private val client: HttpClientProvider) {

    suspend fun getPlaces(): Outcome<List<PlaceListResponse>> =
        when (val o = client.get<PlaceListWrapper>("places").outcome()) {
            is Outcome.Success -> Outcome.Success(o.value.places)
            is Outcome.Failure -> o
        }

    suspend fun getPlace(placeId: String): Outcome<PlaceDetailResponse> = client.get<PlaceDetailResponse>(Place(placeId).path()).outcome()
}
