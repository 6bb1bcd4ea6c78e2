package app.data.place

import app.cart.actions.EatHereNodes
import app.cart.actions.Place
import app.data.network.HttpClientProvider
import app.delivery.DeliveryOption
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.EatHereNodeDto
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import com.lordatra.bstl.core.dto.place.PlaceListResponse
import com.lordatra.bstl.core.dto.place.PlaceListWrapper

/** The restaurants: the list, one place with its delivery methods and menus, and a place's eat-here tree. */
class PlaceRepository(private val client: HttpClientProvider) {

    suspend fun getPlaces(): Outcome<List<PlaceListResponse>> =
        when (val o = client.get<PlaceListWrapper>("places").outcome()) {
            is Outcome.Success -> Outcome.Success(o.value.places)
            is Outcome.Failure -> o
        }

    suspend fun getPlace(placeId: String): Outcome<PlaceDetailResponse> = client.get<PlaceDetailResponse>(Place(placeId).path()).outcome()

    /** The eat-here tree under [rootResourceId] (its areas and their tables) as the place's delivery option tree. */
    suspend fun getEatHereNodes(rootResourceId: String): Outcome<DeliveryOption> =
        when (val o = client.get<EatHereNodeDto>(EatHereNodes(rootResourceId).path()).outcome()) {
            is Outcome.Success -> Outcome.Success(o.value.toOption())
            is Outcome.Failure -> o
        }

    private fun EatHereNodeDto.toOption(): DeliveryOption = DeliveryOption(id, name, children.map { it.toOption() })
}
