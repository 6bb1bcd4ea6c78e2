package app.common

/** How the sign-in flow ended, handed back to the screen that opened it (SIGN_IN_STATUS_KEY). */
enum class SignInState {
    SIGNED_IN,
    CANCELLED,
}
