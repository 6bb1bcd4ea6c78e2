package app.pages.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

object MenusNavigation {
    /** Opens the menus of place [placeId]; the eat-here node and the app link it came from may be null. */
    fun navigateToMenus(
        navController: NavController, placeId: String, placeName: String, eatHereNodeResourceId: String?,
        deliveryMethodValue: String, initiatedFromAppLinkId: String?, navOptions: NavOptions?,
    ) = navigateWithArgs(
        navController, "menus_route",
        mapOf(
            "placeId" to placeId, "placeName" to placeName, "eatHereNodeResourceId" to eatHereNodeResourceId,
            "deliveryMethodValue" to deliveryMethodValue, "initiatedFromAppLinkId" to initiatedFromAppLinkId,
        ),
        navOptions,
    )
}
