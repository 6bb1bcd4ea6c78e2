/*
 * Holds the user's details; a default instance is signed out, with every other field null.
 */
package app.checkout.ui

import java.util.Locale

data class User(
    val isSignedIn: Boolean = false,
    val name: String? = null,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val locale: Locale? = null,
)
