/*
 * Opens the account details screen by navigating the given controller to "account_details_route".
 */
package app.account

import androidx.navigation.NavController

object AccountDetailsNavigation {
    fun navigateToAccountDetails(navController: NavController) = navController.navigate("account_details_route")
}
