package app.common

/** How the sign-in flow ended, handed back to the screen that opened it (SIGN_IN_STATUS_KEY). */
enum class SignInState {
    SIGNED_IN,
    CANCELLED;

    /** The names the sign-in screens use. */
    companion object {
        @JvmField val SIGN_IN_SUCCESS = SIGNED_IN
        @JvmField val SIGN_IN_ABORTED = CANCELLED
    }
}
