/*
 * TokenResult carrying the exception raised while obtaining a token.
 */
package auth.signin

internal data class Failure(val exception: Exception) : TokenResult()
