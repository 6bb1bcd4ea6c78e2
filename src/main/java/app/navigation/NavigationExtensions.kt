package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigates to [route] with [args] as the destination's arguments (the graph declares routes without placeholders). */
fun navigateWithArgs(navController: NavController, route: String, args: Map<String, Any?>, navOptions: NavOptions?) {
    val destination = requireNotNull(navController.graph.findNode(route)) { "No destination for route $route" }
    navController.navigate(destination.id, bundleOf(*args.toList().toTypedArray()), navOptions)
}
