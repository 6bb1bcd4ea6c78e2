package app.items

import androidx.navigation.NavController

/** Opens the destination of a tapped list item, given by its route; a second tap does not stack a copy. */
fun NavController.navigateToItem(route: String) = navigate(route) { launchSingleTop = true }
