package app.signinmethods

import app.common.SignInState
import auth.signin.SignInScreenComposable

/**
 * The sign-in methods route content: SignInScreenComposable's sign-in methods screen (kind 0) over the graph's typed
 * callbacks (back, on to the email input, open a link, the status handed back, on to the registration).
 */
internal fun SignInMethodsContentLambda(
    navigateUp: () -> Unit, toEmailInput: () -> Unit, onUrlClick: (String) -> Unit,
    onSignInStatus: (SignInState, String?) -> Unit, toRegistration: (Any?) -> Unit,
) = SignInScreenComposable(navigateUp, toEmailInput, { url -> onUrlClick(url as String) },
    { status, route -> onSignInStatus(status as SignInState, route) }, toRegistration)
