/*
 * LoginResult carrying a user-facing error message, shown as a toast.
 */
package auth.signin

internal data class Failed(val message: String) : LoginResult()
