package app.orders.details

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/** Opens one order's details; [fromCheckout] tells the screen it follows a just-placed order. */
fun NavController.navigateToOrderDetails(orderId: String, fromCheckout: Boolean, navOptions: NavOptions? = null) =
    navigateWithArgs(this, "order_details_route", mapOf("orderId" to orderId, "fromCheckout" to fromCheckout), navOptions)
