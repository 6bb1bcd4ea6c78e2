/*
 * Turns five string arguments into one of two navigations on the held NavController, chosen by
 * kind. NavGraphRegistrar creates kind 0 for the article-details screen and kind 1 for the QR
 * resolver.
 */
package app.ui.nav

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.checkout.ui.CheckoutScreens
import app.navigation.NavigationExtensions
import app.pages.ui.MenusNavigation

/**
 * Navigation callback taking five string arguments.
 * Kind 0 opens the upsell screen on top of the articles route; every other kind opens the menus of a place.
 */
class RouteNavigator(
    val navController: NavController,
    val kind: Int
) : (String, String, String?, String, String?) -> Unit {

    override operator fun invoke(
        p1: String,
        p2: String,
        p3: String?,
        p4: String,
        p5: String?
    ) {
        when (kind) {
            0 -> {
                // popUpTo with inclusive false removes every entry above articles_route but keeps
                // articles_route itself, so going back from upsell lands on articles_route.
                val navOptions = navOptions {
                    popUpTo("articles_route") {
                        inclusive = false
                    }
                }
                NavigationExtensions.navigate(
                    navController, "upsell_route",
                    CheckoutScreens.bundleOf(
                        "menuId" to p1,
                        "articleId" to p2,
                        "eatHereNodeResourceId" to p3,
                        "deliveryMethodValue" to p4,
                        "initiatedFromAppLinkId" to p5
                    ),
                    navOptions
                )
            }
            else -> {
                // p5 is asserted non-null here, so a null fifth argument throws
                // NullPointerException before any navigation. Kind 0 passes the same argument on
                // as nullable instead.
                MenusNavigation.navigateToMenus(
                    navController, p1, p2, p3, p4, p5!!,
                    CheckoutScreens.defaultNavOptions(navController)
                )
            }
        }
    }
}
