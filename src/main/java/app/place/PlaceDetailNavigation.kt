/*
 * Forwards place-detail navigation to the place details' own navigation extension.
 */
package app.place

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.placedetails.navigateToPlaceDetails

object PlaceDetailNavigation {
    /**
     * The eat-here node and app-link id may be null; all arguments pass through in order.
     */
    fun navigateToPlaceDetail(
        navController: NavController, placeId: String, placeName: String, eatHereNodeResourceId: String?,
        initiatedFromAppLinkId: String?, navOptions: NavOptions?,
    ) = navController.navigateToPlaceDetails(placeId, placeName, eatHereNodeResourceId, initiatedFromAppLinkId, navOptions)
}
