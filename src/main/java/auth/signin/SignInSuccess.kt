package auth.signin

/**
 * The route is forwarded with SIGN_IN_SUCCESS navigation and may be null.
 */
data class SignInSuccess(val signInCallingRoute: String?) : SignInResult()
