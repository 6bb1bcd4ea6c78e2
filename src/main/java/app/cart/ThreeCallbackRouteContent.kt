package app.cart

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.graph.NavControllerInvoker
import app.navactions.NavControllerReference
import app.ui.nav.ArticleDetailsNavFunction
import app.compose.runComposable
import app.ui.nav.arg

/** The three-callback route content: [kind] 0 the cart, 1 the order confirmation, 2 the menus. */
class ThreeCallbackRouteContent(
    private val first: Function<*>,
    private val second: Function<*>,
    private val third: Function<*>,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The confirmation: open the order (by its id, which the order details load), OK, and the route's other onward action. */
    constructor(onOrderClick: (Any?) -> Any?, onFirst: () -> Unit, onSecond: () -> Unit) : this(onOrderClick, onFirst, onSecond, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = runComposable(composer) {
        when (kind) {
            // The cart review: ScreenComposable kind 0, [first]'s navigate-up as its back action.
            0 -> (first as NavControllerReference).let { up ->
                ScreenComposable(0, NavControllerInvoker(up.kind, up.receiver as NavHostController), second, third as ArticleDetailsNavFunction)(scope, entry, currentComposer, 0)
            }
            1 -> confirmation.ConfirmationScreen(entry.arg("placeName"), entry.arg("orderNumber"), entry.arg("readyAt"),
                remember(entry) { confirmation.ConfirmationRouteActions(first as (Any?) -> Any?, entry.arg("orderId"), second as () -> Unit) })
            else -> app.menus.PlaceMenus(entry, first as () -> Unit, third as (String, String?, String, String?, String, String?) -> Unit)
        }
    }
}
