package app.account

import app.ui.toast.Toast

/** The account screen's state: the account (profile) screen's one state, under the name the account lambdas give it. */
typealias AccountState = app.account2.AccountState

/** The account details form's stored values. */
data class AccountFormState(
    val name: String? = null,
    val countryCode: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val message: String? = null,
)

/** The account was deleted. */
object AccountDeletedEvent

/** The deleted account had signed in with Google (sent before [AccountDeletedEvent]). */
object GoogleAccountDeletedEvent

/** The call needs the user to sign in again first. */
object AuthErrorEvent

/** The user signed out. */
object SignedOutEvent

/** Shows [toast]. */
data class ShowToastEvent(val toast: Toast)
