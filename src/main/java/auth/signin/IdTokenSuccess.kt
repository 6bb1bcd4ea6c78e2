/*
 * TokenResult carrying a Google ID token; toString prints it under Success.
 */
package auth.signin

internal data class IdTokenSuccess(val idToken: String) : TokenResult() {
    override fun toString(): String = "Success(idToken=$idToken)"
}
