/*
 * Holds the email and loading flag, and toString prints the name State.
 */
package app.signin

data class LoginState(
    val email: String,
    val loading: Boolean,
) {
    override fun toString(): String = "State(email=$email, loading=$loading)"
}
