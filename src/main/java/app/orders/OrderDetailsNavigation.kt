package app.orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.compose.composableAs
import app.orders.details.navigateToOrderDetails as openOrderDetails

/** The graph helpers the registrar calls through this class: a composable route, and the order details. */
object OrderDetailsNavigation {
    /** Declares [route] with [content], a composable lambda of (AnimatedContentScope, NavBackStackEntry) taking an explicit composer. */
    @Suppress("UNCHECKED_CAST")
    fun composableRoute(builder: NavGraphBuilder, route: String, content: Any) =
        builder.composable(route, content = composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content))

    fun navigateToOrderDetails(navController: NavController, orderId: String, fromCheckout: Boolean, navOptions: NavOptions?) =
        navController.openOrderDetails(orderId, fromCheckout, navOptions)
}
