/*
 * Reacts to a one-argument result by navigating according to kind, casting the argument to the
 * type that kind expects. Kind 0 opens registration with account fields as arguments. Kind 1 opens
 * a given route above articles. Any other kind hands a QR status back to the previous screen.
 */
package app.nav.graph

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.account2.AccountInfo
import app.checkout.navigateWithOptions
import app.navigation.navigateBackTo
import app.navigation.navigateWithArgs
import app.ui.nav.ListItemModel
import app.ui.nav.QrResolveErrorStatus as QrResolveStatus

class NavigationResultHandler(
  private val navController: NavHostController,
  private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val b = navController
    when (kind) {
      0 -> {
        // The cast throws if the argument is not an AccountInfo, so callers of kind 0 must pass
        // one.
        val account = it as AccountInfo
        navigateWithArgs(
          b,
          "register_account_route",
          mapOf(
            Pair("name", account.name),
            Pair("email", account.email),
            Pair("phone", account.phone)
          ),
          NavOptions.Builder().setPopUpTo(ListItemModel.ACCOUNT.route, false).build()
        )
      }

      1 -> {
        // The nullable cast lets a null route through without throwing.
        val route = it as String?
        navigateWithOptions(b, route, NavOptions.Builder().setPopUpTo("articles_route", false).build())
      }

      else -> {
        // A null argument throws here because the cast target is non-null.
        val status = it as QrResolveStatus
        // hand the status to the previous screen before going back to it
        b.previousBackStackEntry?.savedStateHandle?.set("QR_RESOLVE_ERROR_STATUS_KEY", status)
        // If returning fails, NavigationAction kind 14 goes home instead.
        navigateBackTo(b, b.previousBackStackEntry?.destination?.route, NavigationAction(b, 14))
      }
    }
  }
}
