package app.pages.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.checkout.ui.CheckoutScreens
import app.navigation.NavigationExtensions

/** Opens one place's menus (menus_route) for the chosen delivery method (the arguments of app.placedetails.NavigateToMenus). */
object MenusNavigation {
    fun navigateToMenus(
        navController: NavController,
        placeId: String,
        placeName: String,
        eatHereNodeResourceId: String?,
        deliveryMethodValue: String,
        initiatedFromAppLinkId: String?,
        navOptions: NavOptions?,
    ) = NavigationExtensions.navigate(
        navController, "menus_route",
        CheckoutScreens.bundleOf(
            "placeId" to placeId,
            "placeName" to placeName,
            "eatHereNodeResourceId" to eatHereNodeResourceId,
            "deliveryMethodValue" to deliveryMethodValue,
            "initiatedFromAppLinkId" to initiatedFromAppLinkId,
        ),
        navOptions,
    )
}
