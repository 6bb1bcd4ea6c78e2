/*
 * Wraps a nav controller's back call as a plain no-argument function that either pops the stack or
 * navigates up.
 */
package app.navactions

import androidx.navigation.NavController
import jvm.internal.AdaptedFunctionReference

/** navController::navigateUp (kinds up to 14) or navController::popBackStack (kind 15) as a () -> Unit. */
class NavControllerReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The bound receiver must be a NavController.
        val navController = receiver as NavController
        // Only kind 15 pops, and every other kind navigates up.
        if (kind == 15) navController.popBackStack() else navController.navigateUp()
    }
}
