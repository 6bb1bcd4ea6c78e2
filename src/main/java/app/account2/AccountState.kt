package app.account2

/**
 * The account (profile) screen's state, rebuilt from the user and the app config: the customer's
 * names and phone, loyalty, the legal links and the screen title; [isSubmitting] while the
 * profile is being saved; [showSaveSheet] while a save is in progress, and the [dialog] shown; the signed-in
 * user as the account tab shows it (or sign-in offered), its contact and links, the sign-out and delete-account
 * confirmations and the details form's input errors. The module configurator's ProfileState (kinds 7 to 9),
 * app.profile.ProfileState, state.ScreenState and app.account.AccountState are this state.
 */
data class AccountState @JvmOverloads constructor(
    val isLoading: Boolean = false,
    val error: String? = null,
    val options: Any? = null,
    val hasCustomer: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String? = null,
    val privacyUrl: String? = null,
    val termsUrl: String? = null,
    val isLoyaltyAvailable: Boolean = false,
    val isLoyaltyVisible: Boolean = false,
    val title: String = "",
    val isSubmitting: Boolean = false,
    val showSaveSheet: Boolean = false,
    val dialog: Any? = null,
    val isSignedIn: Boolean = false,
    val userName: String? = null,
    val userPhone: String? = null,
    val userEmail: String? = null,
    val showContactEmail: Boolean = false,
    val contactEmail: String = "",
    val primaryLinkUrl: String? = null,
    val secondaryLinkUrl: String? = null,
    val showSignIn: Boolean = false,
    val signOutDialog: app.ui.dialog.Dialog? = null,
    val deleteAccountDialog: app.ui.dialog.Dialog? = null,
    val nameErrorTextInput: String? = null,
    val phoneNumberErrorTextInput: String? = null,
)

/** The signed-in user is not known to the backend: the user is sent to sign in again. */
object SignInEvent
