package app.navigation

import androidx.navigation.NavGraphBuilder
import app.orders.OrderDetailsNavigation

/** Declares [route] with [content], a composable (AnimatedContentScope, NavBackStackEntry) lambda in compiled form. */
fun registerRoute(builder: NavGraphBuilder, route: String, content: Any) = OrderDetailsNavigation.composableRoute(builder, route, content)
