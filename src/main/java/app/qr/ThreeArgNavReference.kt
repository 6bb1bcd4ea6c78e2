/*
 * Turns a nav controller, bound as the reference's receiver, into a three-string callback that
 * opens the contact-us route with default nav options.
 */
package app.qr

import androidx.navigation.NavController
import app.contact.ContactUsNavigation
import jvm.internal.AdaptedFunctionReference

/** A bound reference to navigateToContactUs(appName, email, userName) with the default nav options (kind 2). */
class ThreeArgNavReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (String, String, String) -> Unit {
    override fun invoke(appName: String, email: String, userName: String) {
        // Any kind other than 2 throws IllegalArgumentException before anything navigates.
        require(kind == 2) { "No route reference of kind $kind" }
        ContactUsNavigation.navigateToContactUs(receiver as NavController, appName, email, userName, null)
    }
}
