package app.account

import app.ui.dialog.Dialog
import app.ui.toast.Toast

/** The account screen's state: loading, the open confirmation dialogs and the details form's input errors. */
data class AccountState(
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
