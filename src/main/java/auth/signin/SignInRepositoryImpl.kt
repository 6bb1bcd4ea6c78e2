package auth.signin

/** Google and email-link sign-in are done by the same handler. */
internal typealias SignInRepositoryImpl = DefaultSignInHandler
