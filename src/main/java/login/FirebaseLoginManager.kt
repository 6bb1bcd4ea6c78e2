package login

/** The sign-in flow's outcome as screens receive it. */
class FirebaseLoginManager {
    enum class LoginResult { LOGIN_COMPLETED, ALREADY_LOGGED_IN, CANCELLED, FAILED }
}
