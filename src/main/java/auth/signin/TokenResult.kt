package auth.signin

/** The result of asking Credential Manager for a Google ID token: [IdTokenSuccess] or [Failure]. */
internal sealed class TokenResult
