package app.navigation

import androidx.navigation.NavGraphBuilder
import app.orders.OrderDetailsNavigation

/** Declares [route] with [content], a composable (AnimatedContentScope, NavBackStackEntry) lambda called with an explicit composer. */
fun registerRoute(builder: NavGraphBuilder, route: String, content: Any) = OrderDetailsNavigation.composableRoute(builder, route, content)
