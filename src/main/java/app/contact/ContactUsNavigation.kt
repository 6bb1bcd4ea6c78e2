package app.contact

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

object ContactUsNavigation {
    /** Opens the contact form (route "contact_us") with what feedback.FeedbackViewModel requires: the app's name, the user's email and name. */
    fun navigateToContactUs(navController: NavController, appName: String, email: String, userName: String, navOptions: NavOptions? = null) =
        navigateWithArgs(navController, "contact_us", mapOf("appName" to appName, "email" to email, "userName" to userName), navOptions)
}
