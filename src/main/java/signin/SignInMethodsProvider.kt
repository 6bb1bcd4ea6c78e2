package signin

/** The sign-in view model's sign-in methods: the sign-in handler. */
internal typealias SignInMethodsProvider = auth.signin.SignInHandler
