package app.emailconfirmation

import androidx.navigation.NavController
import app.navigation.navigateWithArgs

/** Opens the "check your email" screen for [email] (null is passed on as it is). */
fun NavController.navigateToEmailConfirmation(email: String?) =
    navigateWithArgs(this, "email_confirmation_route", mapOf("email" to email), null)
