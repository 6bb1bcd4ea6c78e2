/*
 * Turns an integer kind into one navigation step, run when the callback is invoked with no
 * arguments. Most branches either open a fixed route or return to the home route. Backward
 * branches try popBackStack to a named route and go home only if that route is not on the stack.
 * Kind 10 instead goes back one screen and leaves a result flag for that screen. The same instance
 * can be invoked many times, and each call runs the same step.
 */
package app.nav.graph

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.home.navigateToHome
import app.routing.navigateTo
import app.ui.nav.ListItemModel

class NavigationAction(
  private val navController: NavHostController,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    val b = navController
    when (kind) {
      0 -> b.navigate("email_input_route")
      // Kinds 1 and 2 go home exactly as the final branch does; only kind 10 differs.
      1, 2, 10 -> {
        when (kind) {
          2 -> {
            val s = ListItemModel.HOME.route
            // With inclusive false, entries above the home route are popped but home itself stays
            // on the stack.
            val rN = NavOptions.Builder().setPopUpTo(s, false).build()
            b.navigateToHome(rN)
          }

          10 -> {
            // The pop must come first so that currentBackStackEntry is the screen underneath when
            // the flag is written.
            b.popBackStack()
            // hand the result to the screen that is now on top
            b.currentBackStackEntry?.savedStateHandle?.set("ON_SEND_FEEDBACK_SUCCESS", true)
          }

          else -> {
            val s = ListItemModel.HOME.route
            val rN = NavOptions.Builder().setPopUpTo(s, false).build()
            b.navigateToHome(rN)
          }
        }
      }

      3 -> {
        val s = ListItemModel.ACCOUNT.route
        val rN = NavOptions.Builder().setPopUpTo(s, false).build()
        b.navigate(ListItemModel.ACCOUNT.route, rN)
      }

      4, 8 -> {
        // popBackStack returns false when articles_route is not on the stack, and only then does
        // this fall back to home.
        if (!b.popBackStack("articles_route", false)) {
          val bFactory = NavOptions.Builder()
          bFactory.setPopUpTo(ListItemModel.HOME.route, false)
          b.navigateToHome(bFactory.build())
        }
      }

      5, 9 -> {
        if (!b.popBackStack("menu_section_route", false)) {
          val bFactory = NavOptions.Builder()
          bFactory.setPopUpTo(ListItemModel.HOME.route, false)
          b.navigateToHome(bFactory.build())
        }
      }

      6 -> {
        navigateTo(b, "checkout_route", null, false)
      }

      7 -> {
        navigateTo(b, "article_details_route", null, true)
      }

      11 -> {
        navigateTo(b, ListItemModel.PRIMARY.route, null, false)
      }

      12 -> {
        navigateTo(b, ListItemModel.SECONDARY.route, null, false)
      }

      13 -> {
        navigateTo(b, ListItemModel.ACCOUNT.route, null, false)
      }

      else -> {
        val s = ListItemModel.HOME.route
        val rN = NavOptions.Builder().setPopUpTo(s, false).build()
        b.navigateToHome(rN)
      }
    }
  }
}
