package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigation calls in the form their callers make them. */
object NavigationExtensions {
    /** Opens [route] with [args] as its arguments. */
    fun navigate(navController: NavController, route: String, args: Bundle, navOptions: NavOptions?) {
        val destination = requireNotNull(navController.graph.findNode(route)) { "No destination for route $route" }
        navController.navigate(destination.id, args, navOptions)
    }
}
