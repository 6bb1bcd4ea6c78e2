package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Route navigation with a ready argument bundle (the graph declares routes without placeholders). */
object NavigationExtensions {
    fun navigate(navController: NavController, route: String, args: Bundle, navOptions: NavOptions?) {
        val destination = requireNotNull(navController.graph.findNode(route)) { "No destination for route $route" }
        navController.navigate(destination.id, args, navOptions)
    }
}
