package app.orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.orderdetails.OrderDetailsScreen

/** The order details route content ([kind] 0): the order's details, back; [onAction] opens the receipt's PDF. */
class PairedCallbackContent(
    private val onBack: () -> Unit,
    private val onAction: (Any?) -> Any?,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = runComposable(composer) {
        OrderDetailsScreen(onBack, onAction)
    }
}
