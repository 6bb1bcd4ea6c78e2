/*
 * Navigates to the home destination.
 */
package app.home

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.ui.nav.ListItemModel

/**
 * With null options, the navigation controller's default back-stack behaviour applies.
 */
fun NavController.navigateToHome(navOptions: NavOptions? = null) = navigate(ListItemModel.HOME.route, navOptions)
