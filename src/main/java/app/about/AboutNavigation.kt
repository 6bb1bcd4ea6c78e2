/*
 * Opens the about screen by navigating the given controller to "about_route".
 */
package app.about

import androidx.navigation.NavController

object AboutNavigation {
    fun navigateToAbout(navController: NavController) = navController.navigate("about_route")
}
