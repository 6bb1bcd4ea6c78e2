package app.placedetails

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.place.PlaceRepository
import app.mapper.DtoMapper
import app.orderdetails.OrderStatusTexts
import app.result.Outcome
import com.google.android.gms.maps.model.LatLng
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * The place-details view model of the route's place (its placeId and placeName arguments in [args]):
 * loading fetches the place from [places] and, when it serves eating here, its eat-here tree (areas, tables); the place's
 * delivery methods are the choices, the tree is what the eat-here sheet offers. A failed load shows the error (retry).
 */
fun placeDetailsViewModel(places: PlaceRepository, args: SavedStateHandle, resources: Resources): DeliveryViewModel {
    val placeId = args.get<String>("placeId").orEmpty()
    val initial = ScreenState(true, null, false, null, null, args.get<String>("placeName").orEmpty(), false)
    lateinit var viewModel: DeliveryViewModel
    viewModel = DeliveryViewModel(initial) {
        viewModel.viewModelScope.launch {
            viewModel.setLoading(true)
            val result = places.getPlace(placeId)
            val place = (result as? Outcome.Success)?.value
            val root = place?.eatHereRootResourceId?.takeIf { place.deliveryMethods.any { it.type == DeliveryMethod.EAT_AT_RESTAURANT } }
            val nodes = when {
                place == null -> result as Outcome.Failure
                root == null -> Outcome.Success(app.delivery.DeliveryOption(place.id, place.name))
                else -> places.getEatHereNodes(root)
            }
            when (nodes) {
                is Outcome.Success -> showPlace(viewModel, place!!, root.orEmpty(), nodes.value, OrderStatusTexts(resources))
                is Outcome.Failure -> viewModel.updateState { s: Any? -> (s as ScreenState).copy(isLoading = false, isRefreshing = false, error = nodes.error.message ?: nodes.error.toString()) }
            }
        }
    }
    viewModel.refresh()
    return viewModel
}

/** Stores [place] (its delivery methods as the choices) and, through [ApplyDeliveryOptionsLambda], its eat-here tree [nodes]. */
private fun showPlace(viewModel: DeliveryViewModel, place: PlaceDetailResponse, root: String, nodes: app.delivery.DeliveryOption, texts: OrderStatusTexts) {
    val labels = place.deliveryMethods.associate { it.type.name to texts.describe(DtoMapper().mapDeliveryMethod(it.type)) }
    val details = PlaceDetails(place.id, place.name, place.imageMap?.ONE_BY_ONE, place.deliveryMethods.flatMap { it.menuIds }.distinct(),
        labels, LatLng(place.latitude ?: 0.0, place.longitude ?: 0.0), "", "", "", emptyList(), TimeZone.getDefault(), "",
        true, place.address.orEmpty(), root, false)
    viewModel.updateState { s: Any? -> (s as ScreenState).copy(placeName = place.name) }
    ApplyDeliveryOptionsLambda(viewModel, details)(nodes)
}
