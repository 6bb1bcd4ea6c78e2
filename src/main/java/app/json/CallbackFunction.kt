/*
 * Adapts one of several fixed one-argument actions to a Kotlin function type, so it can be passed
 * wherever an (Any?) -> Unit is expected. The id chosen at construction fixes both the receiver
 * type and the argument type.
 */
package app.json

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.core.NavigationCoordinator
import app.input.InputViewModel
import app.items.navigateToItem
import app.logging.Logger
import app.routing.navigateWithArgs
import app.ui.nav.ListItemModel
import app.web.openWebPage

/**
 * One-argument callback; [id] picks the call made on [receiver].
 */
class CallbackFunction(private val id: Int, private val receiver: Any?) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        // Receiver and argument are cast in each branch, so a mismatched pair throws
        // ClassCastException, and any id other than 0 to 4 falls through to NavigationCoordinator.
        when (id) {
            0 -> (receiver as Logger).e(p0 as String)
            1 -> (receiver as InputViewModel).onInput(p0 as String)
            2 -> (receiver as NavController).navigateWithArgs(
                "email_confirmation_route",
                bundleOf("email" to p0 as String?),
                null
            )
            3 -> (receiver as NavController).openWebPage(p0 as String?, null)
            4 -> (receiver as NavController).navigateToItem(p0 as String)
            else -> (receiver as NavigationCoordinator).navigate(p0 as ListItemModel)
        }
    }
}
