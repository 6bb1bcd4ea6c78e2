/*
 * Turns bound function references into screen reducers and a navigation call, choosing the body by
 * `variant` on each `invoke`. `receiver` is the object bound when the reference was built: a view
 * model for variants 0 to 2, a `NavController` for 3, and unused in the profile branch. Each
 * branch casts the four untyped arguments to the types it expects, so pairing a variant with the
 * wrong receiver or arguments throws `ClassCastException`. Variants 0 and 1 delegate to existing
 * reducers. Variant 2 builds the places list and map data from a fetch result, and any other
 * variant builds profile state from a customer and the app config.
 */
package app.callbacks

import se.lordatra.bstl.R
import androidx.navigation.NavController
import app.config.AppConfig
import app.menu.sections.MenuSectionsState
import app.menu.sections.MenuSectionsViewModel
import app.model.Coordinates
import app.model.Customer
import app.placedata.Place
import app.placedetails.navigateToPlaceDetails
import app.places.CoordinateBounds
import app.places.MapData
import app.places.PlaceMarker
import app.places.PlacesEmptyState
import app.places.PlacesState
import app.places.PlacesViewModel
import app.profile.ProfileState
import app.result.Outcome.Failure
import app.result.Resource
import app.result.Outcome.Success
import app.session.SessionData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Function references adapted to four arguments; [variant] selects the referenced function.
 */
class ScreenFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Only variant 3 reads `p3`; the other branches ignore it. Every branch except navigation
     * returns a new state object for the caller to store.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            // Passes the state and both resources to `MainViewModel` unchanged, so the result is
            // whatever `resolveVersionState` returns.
            0 -> {
                val state = p0 as MainState
                val first = p1 as Resource<*>
                val second = p2 as Resource<*>
                (receiver as MainViewModel).resolveVersionState(state, first, second)
            }
            // Same reducer call that `ScreenLambda` case 7 makes, but here the state comes from
            // the argument rather than from `viewModel.state`.
            1 -> {
                (receiver as MenuSectionsViewModel).reduceState(p0 as MenuSectionsState, p1 as SessionData, p2 as Resource<*>)
            }
            // Reduces a places fetch `Resource` into a new `PlacesState` using the view model's
            // mapper, cache, saved search text and resources.
            2 -> {
                val state = p0 as PlacesState
                val resource = p1 as Resource<*>
                // Nullable: with no user position the mapper still receives null, and the map data
                // gets no user location.
                val userCoordinates = p2 as Coordinates?
                val viewModel = receiver as PlacesViewModel
                when (resource) {
                    is Success<*> -> {
                        // Unchecked cast; element types are only checked when the places are used.
                        val places = resource.data as List<Place>
                        var list = viewModel.placeItemMapper.mapPlaces(places, userCoordinates)
                        // The full mapped list is cached before any filtering, so later searches
                        // (see `ScreenLambda` case 8) filter against, and test emptiness of, the
                        // complete set.
                        viewModel.cachedPlaceItemList = list
                        // Restores the active search from saved state so a refresh keeps the
                        // filter. A missing key gives an empty string and skips filtering.
                        val searchInput = viewModel.savedStateHandle.get<String>("SEARCH_INPUT_KEY") ?: ""
                        if (searchInput.length > 0) {
                            // Only the list shown is filtered. The markers below are built from
                            // all fetched places, so the map still shows every place during a
                            // search.
                            list = viewModel.filterPlaces(searchInput)
                        }
                        // One marker per fetched place, in fetch order, carrying the time zone id
                        // rather than the zone object.
                        val markers = places.map { place ->
                            val location = place.location
                            PlaceMarker(
                                place.id,
                                place.name,
                                location.latitude,
                                location.longitude,
                                place.isOpen,
                                place.timeZone.id
                            )
                        }
                        // Smallest box that holds every marker
                        var bounds: CoordinateBounds? = null
                        // Keeps a running min and max per axis. Markers at (59.3, 18.0) then
                        // (57.7, 11.9) give latitudes 57.7 to 59.3 and longitudes 11.9 to 18.0.
                        for (marker in markers) {
                            val current = bounds
                            val latitude = marker.latitude
                            val longitude = marker.longitude
                            bounds = if (current != null) {
                                CoordinateBounds(
                                    if (latitude < current.minLatitude) latitude else current.minLatitude,
                                    if (latitude > current.maxLatitude) latitude else current.maxLatitude,
                                    if (longitude < current.minLongitude) longitude else current.minLongitude,
                                    if (longitude > current.maxLongitude) longitude else current.maxLongitude
                                )
                            } else {
                                // The first marker seeds a zero-size box at its own point.
                                CoordinateBounds(latitude, latitude, longitude, longitude)
                            }
                        }
                        // With no places the bounds stay null and `MapData` gets null instead of a
                        // `LatLngBounds`, which needs a southwest and a northeast corner.
                        val latLngBounds = if (bounds != null) {
                            LatLngBounds(
                                LatLng(bounds.minLatitude, bounds.minLongitude),
                                LatLng(bounds.maxLatitude, bounds.maxLongitude)
                            )
                        } else {
                            null
                        }
                        // Converts the optional user position to the map library type, keeping
                        // null when absent.
                        val userLocation = if (userCoordinates != null) {
                            LatLng(userCoordinates.latitude, userCoordinates.longitude)
                        } else {
                            null
                        }
                        // On success, loading, updating and error flags are cleared. `NoResults`
                        // is set whenever the list is empty, including after a search filtered
                        // everything out.
                        state.copy(
                            isLoading = false,
                            errorMessage = null,
                            isUpdating = false,
                            places = list,
                            mapData = MapData(markers, latLngBounds, userLocation),
                            emptyState = if (list.isEmpty()) PlacesEmptyState.NoResults else null
                        )
                    }
                    is Failure -> {
                        // On failure the error is logged with its cause and a localized message is
                        // set. Every other field, such as the previous places and map data, is
                        // kept by `copy`.
                        viewModel.troggler.logError("Could not fetch places", resource.error)
                        state.copy(isLoading = false, errorMessage = viewModel.resources.getString(R.string.places_load_error))
                    }
                }
            }
            // Navigation variant: the two leading strings are required, the next two may be null,
            // and the fifth argument is always null.
            3 -> {
                (receiver as NavController).navigateToPlaceDetails(
                    p0 as String,
                    p1 as String,
                    p2 as String?,
                    p3 as String?,
                    null
                )
                // Returns `Unit` explicitly because `Function4` here yields `Any?`.
                Unit
            }
            else -> {
                // Any variant other than 0 to 3 lands here and builds profile state.
                val state = p0 as ProfileState
                val customer = p1 as Customer?
                val config = p2 as AppConfig
                // With no customer, `hasCustomer` is false and both names become empty strings
                // rather than null.
                val hasCustomer = customer != null
                val lastName = customer?.lastName ?: ""
                val firstName = customer?.firstName ?: ""
                // A blank phone is stored as null, so the UI only ever sees a non-blank number or
                // nothing.
                val phone = customer?.phone
                // Loyalty is shown only when the config marks it visible and a customer exists.
                // Availability comes from the config alone.
                val withCustomer = state
                    .copy(
                        hasCustomer = hasCustomer,
                        firstName = firstName,
                        lastName = lastName,
                        phone = if (!phone.isNullOrBlank()) phone else null
                    )
                    .copy(
                        isLoyaltyAvailable = config.loyalty.isAvailable(),
                        isLoyaltyVisible = config.loyalty.isVisible && customer != null,
                        options = config.options
                    )
                // The privacy and terms URLs come from the config, and the final copy always
                // clears `isLoading`.
                val legalLinks = config.legalLinks
                withCustomer
                    .copy(privacyUrl = legalLinks.privacyUrl, termsUrl = legalLinks.termsUrl)
                    .copy(isLoading = false)
            }
        }
    }
}
