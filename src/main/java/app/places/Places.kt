package app.places

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ScreenFunctionReference
import app.callbacks.ScreenLambda
import app.data.place.PlaceRepository
import app.logging.ErrorLogger
import app.model.Coordinates
import app.placedata.Place
import app.result.Outcome
import app.ui.nav.Dialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import places.PlaceItem
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import kotlin.math.cos
import kotlin.math.sqrt

/** Why the places list shows no rows: there are no places, or none match the search. */
enum class PlacesEmptyState { NoResults, BadSearch }

/** What the places list's header (the search field) asks of its view model. */
interface PlacesCallbacks {
    fun onSearch(query: String)
}

/** The smallest box holding every place marker. */
data class CoordinateBounds(val minLatitude: Double, val maxLatitude: Double, val minLongitude: Double, val maxLongitude: Double)

/** The places tab: the (searched) list, the map's markers, and the empty or error state. */
data class PlacesState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val isUpdating: Boolean = false,
    val places: List<Any?> = emptyList(),
    val mapData: MapData? = null,
    val emptyState: PlacesEmptyState? = null,
    val query: String = "",
    val errorDialog: Dialog? = null,
)

/** The callbacks' names for the places state and view model. */
typealias PlaceDetailsState = PlacesState
typealias SettingsFragment = PlacesViewModel

/** The places dialog's try-again action: kind 3 asks for the position again, other kinds retry the load. */
class RetryAction(private val viewModel: PlacesViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 3) viewModel.requestLocation() else viewModel.onRetryClick()
}

/** Turns places into list rows, nearest first when the user's position is known. */
class PlaceItemMapper {
    fun mapPlaces(places: List<Place>, user: Coordinates?): List<PlaceItem> =
        (if (user == null) places else places.sortedBy { distance(user, it.location) })
            .map { PlaceItem(it.id, it.name, it.address, it.schedule, it.preOrderEnabled, it.acceptingOnlineOrders) }

    /** Equirectangular distance in degrees: enough to order nearby places. */
    private fun distance(a: Coordinates, b: Coordinates): Double {
        val dLon = (b.longitude - a.longitude) * cos(Math.toRadians((a.latitude + b.latitude) / 2))
        val dLat = b.latitude - a.latitude
        return sqrt(dLat * dLat + dLon * dLon)
    }
}

/**
 * Lists the restaurants from the backend around the user's position ([userLocation], null when unknown) and
 * filters them by the search text kept under SEARCH_INPUT_KEY. The list state comes from
 * ScreenFunctionReference kind 2 (all places as markers, the searched ones as rows).
 */
class PlacesViewModel(
    private val placeRepository: PlaceRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val placeItemMapper: PlaceItemMapper,
    @JvmField val troggler: ErrorLogger,
    @JvmField val resources: Resources,
    private val userLocation: () -> Coordinates?,
) : ViewModel(), places.PlacesViewModel, PlacesCallbacks {
    private val mutableState = MutableStateFlow(PlacesState())
    val stateFlow: StateFlow<PlacesState> = mutableState
    val state: PlacesState get() = mutableState.value

    /** Every mapped place before the search narrows it. */
    var cachedPlaceItemList: List<PlaceItem> = emptyList()

    private val reduceState = ScreenFunctionReference(3, this, PlacesViewModel::class.java, "reduceState",
        "reduceState(Lapp/places/PlacesState;Lapp/result/Outcome;Lapp/model/Coordinates;)Lapp/places/PlacesState;", 0, 2)

    /** Fetches the places and the user's position and rebuilds the list and map. */
    suspend fun load() {
        val coordinates = userLocation()
        val result = when (val places = placeRepository.getPlaces()) {
            is Outcome.Success -> Outcome.Success(places.value.mapNotNull { Place.from(it) })
            is Outcome.Failure -> places
        }
        mutableState.value = reduceState(state, result, coordinates, null) as PlacesState
    }

    override fun reload() {
        mutableState.value = state.copy(isUpdating = true, errorDialog = null)
        viewModelScope.launch { load() }
    }

    override fun refresh() = reload()

    /** The position may have become known (permission granted): load again. */
    override fun requestLocation() = reload()

    override fun onRetryClick() = reload()

    /** The cached rows whose name or address holds [query], ignoring case. */
    fun filterPlaces(query: String): List<PlaceItem> = cachedPlaceItemList.filter {
        it.name.contains(query, ignoreCase = true) || it.address?.contains(query, ignoreCase = true) == true
    }

    /** Saves [query] and shows the matching rows (ScreenLambda kind 8); the map keeps every place. */
    override fun onSearch(query: String) {
        savedStateHandle["SEARCH_INPUT_KEY"] = query
        mutableState.value = ScreenLambda(this, filterPlaces(query), query, 8).invoke(null) as PlacesState
    }
}

/** The device's last known position (network or GPS), or null without a location permission or a fix. */
fun lastKnownCoordinates(context: Context): Coordinates? {
    val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    if (!granted) return null
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return manager.getProviders(true).mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        .maxByOrNull { it.time }?.let { Coordinates(it.latitude, it.longitude) }
}
