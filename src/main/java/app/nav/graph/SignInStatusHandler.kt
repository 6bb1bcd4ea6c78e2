/*
 * Writes a sign-in status into the saved state of the target back-stack entry, then navigates back
 * to it. Kind 0 and other kinds use NavigationAction kinds 2 and 1 as fallbacks, and both of those
 * go home.
 */
package app.nav.graph

import androidx.navigation.NavHostController
import app.common.SignInState as SignInStatus
import app.navigation.findBackStackEntry
import app.navigation.navigateBackTo

class SignInStatusHandler(
  private val navController: NavHostController,
  private val kind: Int,
) : (SignInStatus, String?) -> Unit {
  override fun invoke(
    signInStatus: SignInStatus,
    routeWithArgs: String?
  ) {
    val b = navController
    when (kind) {
      0 -> {
        val entry = findBackStackEntry(b, routeWithArgs)
        // The status is stored before navigating so the target reads it on return.
        entry?.savedStateHandle?.set("SIGN_IN_STATUS_KEY", signInStatus)
        navigateBackTo(b, routeWithArgs, NavigationAction(b, 2))
      }

      else -> {
        val entry = findBackStackEntry(b, routeWithArgs)
        entry?.savedStateHandle?.set("SIGN_IN_STATUS_KEY", signInStatus)
        navigateBackTo(b, routeWithArgs, NavigationAction(b, 1))
      }
    }
  }
}
