package auth.signin

import app.ui.toast.Toast

/** One-time events of the sign-in methods screen. */
sealed class SignInResult

/** Show [toast] (a sign-in error). */
internal data class ShowErrorToast(val toast: Toast) : SignInResult()

/** Signed in; [account] is the loaded user, or the user info to register with. */
internal data class AccountLoaded(val account: Any?) : SignInResult()

/** Open sign-up, coming back to [reason], the route sign-in was opened from. */
internal data class NavigateToSignUp(val reason: String?) : SignInResult()

/** The email link was confirmed. */
internal object EmailConfirmedEvent : SignInResult()

internal object SignInMethodsEvent {
    /** The user closed the sign-in methods screen. */
    object Dismiss : SignInResult()
}
