/*
 * Goes back when invoked: kinds 0 through 14 call navigateUp, and any other kind pops the back
 * stack.
 */
package app.nav.graph

import androidx.navigation.NavHostController

class NavControllerInvoker(
  private val kind: Int,
  private val navController: NavHostController
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      in 0..14 -> navController.navigateUp()
      else -> navController.popBackStack()
    }
  }
}
