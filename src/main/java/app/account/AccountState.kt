package app.account

import app.ui.dialog.Dialog
import app.ui.toast.Toast

/**
 * The account screen's state (one class for the account composables and the account view model): what the
 * screen shows (title, user, contact, links, sign-in), loading, the open confirmation dialogs and the details
 * form's input errors.
 */
data class AccountState(
    val title: String = "",
    val isSignedIn: Boolean = false,
    val userName: String? = null,
    val userPhone: String? = null,
    val userEmail: String? = null,
    val showContactEmail: Boolean = false,
    val contactEmail: String = "",
    val primaryLinkUrl: String? = null,
    val secondaryLinkUrl: String? = null,
    val showSignIn: Boolean = false,
    val isLoading: Boolean = false,
    val signOutDialog: Dialog? = null,
    val deleteAccountDialog: Dialog? = null,
    val nameErrorTextInput: String? = null,
    val phoneNumberErrorTextInput: String? = null,
)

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
