package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/** Navigates to [route] with [args] as the destination's arguments (the graph declares routes without placeholders). */
fun navigateWithArgs(navController: NavController, route: String, args: Map<String, Any?>, navOptions: NavOptions?) {
    val destination = requireNotNull(findNested(navController.graph, route)) { "No destination for route $route" }
    navController.navigate(destination.id, bundleOf(*args.toList().toTypedArray()), navOptions)
}

/** The destination of [route] in [graph] or in a graph nested in it (the sign-in graph's routes). */
private fun findNested(graph: NavGraph, route: String): NavDestination? =
    graph.findNode(route) ?: graph.filterIsInstance<NavGraph>().firstNotNullOfOrNull { findNested(it, route) }

/** The back-stack entry of [route], or null when it is not on the stack. */
fun findBackStackEntry(navController: NavController, route: String?): NavBackStackEntry? =
    route?.let { runCatching { navController.getBackStackEntry(it) }.getOrNull() }

/** Pops back to [route] (kept on the stack); when it is not on the stack, [fallback] runs instead. */
fun navigateBackTo(navController: NavController, route: String?, fallback: () -> Unit) {
    if (route == null || !navController.popBackStack(route, false)) fallback()
}
