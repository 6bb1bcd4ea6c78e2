package app.compose.support

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.home.navigateToHome

/** The home route's navigation in the form the nav callbacks call it. */
object ComposeUtils {
    @JvmStatic
    fun configureLayout(navController: NavController, navOptions: NavOptions?) = navController.navigateToHome(navOptions)
}
