package app.cart

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.ui.nav.RouteScreen
import app.ui.nav.arg

/** The three-callback route content: [kind] 0 the cart, 1 the order confirmation, 2 the menus. */
class ThreeCallbackRouteContent(
    private val first: Function<*>,
    private val second: Function<*>,
    private val third: Function<*>,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The confirmation: open the order (by its id, which the order details load), and the route's two onward actions. */
    constructor(onOrderClick: (Any?) -> Any?, onFirst: () -> Unit, onSecond: () -> Unit) : this(onOrderClick, onFirst, onSecond, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = runComposable(composer) {
        when (kind) {
            0 -> RouteScreen("Cart", entry, emptyList(), first as () -> Unit, listOf("Checkout" to second as () -> Unit))
            1 -> RouteScreen(entry.arg("placeName"), entry, listOf("orderNumber", "readyAt"), null, listOf(
                "Order" to { (first as (Any?) -> Any?)(entry.arg("orderId")); Unit }, "OK" to second as () -> Unit))
            else -> {
                val open = third as (String, String?, String, String?, String, String?) -> Unit
                RouteScreen(entry.arg("placeName"), entry, emptyList(), first as () -> Unit, listOf("Menu" to {
                    open(entry.arg("placeId"), null, entry.arg("deliveryMethodValue"), entry.arguments?.getString("eatHereNodeResourceId"),
                        entry.arg("placeName"), entry.arguments?.getString("initiatedFromAppLinkId"))
                }))
            }
        }
    }
}
