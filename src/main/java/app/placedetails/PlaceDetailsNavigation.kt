package app.placedetails

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/** Opens the details of place [placeId]; the eat-here node and the app link it came from may be null. */
fun NavController.navigateToPlaceDetails(
    placeId: String, placeName: String, eatHereNodeResourceId: String?, initiatedFromAppLinkId: String?, navOptions: NavOptions?,
) = navigateWithArgs(
    this, "place_detail_route",
    mapOf("placeId" to placeId, "placeName" to placeName, "eatHereNodeResourceId" to eatHereNodeResourceId,
        "initiatedFromAppLinkId" to initiatedFromAppLinkId),
    navOptions,
)
