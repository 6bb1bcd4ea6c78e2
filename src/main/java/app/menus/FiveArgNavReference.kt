/*
 * Adapts MenusNavigation.navigateToMenus to a five-argument function whose bound receiver is the
 * NavController. Each invoke forwards the place, name, eat-here node, delivery method and app
 * link, with null nav options.
 */
package app.menus

import androidx.navigation.NavController
import app.pages.ui.MenusNavigation
import jvm.internal.AdaptedFunctionReference

/** A bound reference to navigateToMenus with the default nav options (kind 2). */
class FiveArgNavReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (String, String, String?, String, String?) -> Unit {
    override fun invoke(placeId: String, placeName: String, eatHereNodeResourceId: String?, deliveryMethodValue: String, initiatedFromAppLinkId: String?) {
        // Any kind other than 2 throws before anything is navigated.
        require(kind == 2) { "No route reference of kind $kind" }
        // The cast throws if the bound receiver is not a NavController.
        MenusNavigation.navigateToMenus(receiver as NavController, placeId, placeName, eatHereNodeResourceId, deliveryMethodValue, initiatedFromAppLinkId, null)
    }
}
