package auth.signin

/** The result of a sign-in, ready for the screen: an account ([AccountSuccess]) or a message ([Failed]). */
internal sealed class LoginResult
