package authentication

/** The outcome of signing in to Firebase and looking the user up in the backend. */
sealed class AuthResult

/** Signing in failed; [error] says why. */
data class AuthFailure(val error: Exception) : AuthResult()

/** Signed in, and the backend knows the user. */
object ExistingAccount : AuthResult()

/** Signed in, but the backend has no profile yet: registration comes next. */
data class MissingAccount(val accessToken: String, val userId: String, val deepLink: String?) : AuthResult()
