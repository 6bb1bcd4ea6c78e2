package app.profile

import auth.signin.SignInScreenComposable

/** The profile route content: SignInScreenComposable's profile screen over the registrar's typed callbacks. */
internal fun FiveCallbackContent(
    onSignIn: () -> Unit, onUrlClick: (String) -> Unit, toAbout: () -> Unit, toContactUs: (String, String, String) -> Unit,
    toAccountDetails: () -> Unit,
) = SignInScreenComposable(onSignIn, { url -> onUrlClick(url as String) }, toAbout,
    { appName, email, userName -> toContactUs(appName as String, email as String, userName as String) }, toAccountDetails)
