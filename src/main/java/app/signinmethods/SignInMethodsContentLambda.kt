package app.signinmethods

/** The sign-in methods route content: SignInScreenComposable's sign-in methods screen. */
internal typealias SignInMethodsContentLambda = auth.signin.SignInScreenComposable
