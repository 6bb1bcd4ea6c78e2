package app.placedetails

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.place.PlaceRepository
import app.mapper.DtoMapper
import app.orderdetails.OrderStatusTexts
import app.result.Outcome
import com.google.android.gms.maps.model.LatLng
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * The place-details view model of the route's place (its placeId and placeName arguments in [args]):
 * loading fetches the place from [places] and shows its delivery methods as the eat-here choice.
 */
fun placeDetailsViewModel(places: PlaceRepository, args: SavedStateHandle, resources: Resources): DeliveryViewModel {
    val placeId = args.get<String>("placeId").orEmpty()
    val initial = ScreenState(true, null, false, null, null, args.get<String>("placeName").orEmpty(), false)
    lateinit var viewModel: DeliveryViewModel
    viewModel = DeliveryViewModel(initial) {
        viewModel.viewModelScope.launch {
            viewModel.setLoading(true)
            when (val result = places.getPlace(placeId)) {
                is Outcome.Success -> showPlace(viewModel, result.value, OrderStatusTexts(resources))
                is Outcome.Failure -> viewModel.updateState { s: Any? -> (s as ScreenState).copy(isLoading = false, isRefreshing = false, error = result.error.message) }
            }
        }
    }
    viewModel.refresh()
    return viewModel
}

/** Stores [place] and, through [ApplyDeliveryOptionsLambda], its delivery methods as the option tree (one root each). */
private fun showPlace(viewModel: DeliveryViewModel, place: PlaceDetailResponse, texts: OrderStatusTexts) {
    val labels = place.deliveryMethods.associate { it.type.name to texts.describe(DtoMapper().mapDeliveryMethod(it.type)) }
    val details = PlaceDetails(place.id, place.name, place.imageMap?.ONE_BY_ONE, place.deliveryMethods.flatMap { it.menuIds }.distinct(),
        labels, LatLng(place.latitude ?: 0.0, place.longitude ?: 0.0), "", "", "", emptyList(), TimeZone.getDefault(), "",
        true, place.address.orEmpty(), place.id, false)
    viewModel.updateState { s: Any? -> (s as ScreenState).copy(placeName = place.name) }
    ApplyDeliveryOptionsLambda(viewModel, details)(app.delivery.DeliveryOption(place.id, place.name, labels.map { (type, label) -> app.delivery.DeliveryOption(type, label) }))
}
