package auth.signin

/** The sign-in repository, the handler under the name the sign-in coroutines use. */
internal val SignInMethodsViewModel.signInRepository: SignInHandler
    get() = signInHandler
