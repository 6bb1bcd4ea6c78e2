package auth

/** How a sign-in attempt ended, as the screens that started it switch over it. */
enum class AuthResult { SIGN_IN_SUCCESS, SIGN_IN_ABORTED, SIGN_IN_CANCELLED, SIGN_IN_FAILED }
