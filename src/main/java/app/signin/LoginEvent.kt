package app.signin

/** One-time events of the "check your inbox" screen. */
sealed class LoginEvent {
    /** The user confirmed the link was opened: go on as signed in. */
    object SignedIn : LoginEvent()

    /** The user wants to enter the email again. */
    object Retry : LoginEvent()
}
