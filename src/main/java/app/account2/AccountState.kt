package app.account2

/**
 * The account (profile) screen's state, rebuilt from the user and the app config: the customer's
 * names and phone, loyalty, the legal links and the screen title; [isSubmitting] while the
 * profile is being saved; [showSaveSheet] while a save is in progress, and the [dialog] shown. The module
 * configurator's ProfileState (kinds 7 to 9), app.profile.ProfileState and state.ScreenState are this state.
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
)

/** The signed-in user is not known to the backend: the user is sent to sign in again. */
object SignInEvent
