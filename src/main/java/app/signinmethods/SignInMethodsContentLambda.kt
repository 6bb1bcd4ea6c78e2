package app.signinmethods

import app.account2.AccountInfo
import app.account2.UserInfo
import app.common.SignInState
import auth.signin.SignInScreenComposable
import com.google.firebase.auth.FirebaseAuth

/**
 * The sign-in methods route content: SignInScreenComposable's sign-in methods screen over the graph's typed
 * callbacks (back, on to the email input, open a link, the status handed back, on to the registration). The
 * screen hands a signed-in user without an account yet (J17's MissingAccount, as after an email link) to the
 * same callback as a link: that user goes on to the registration with the signed-in email.
 */
internal fun SignInMethodsContentLambda(
    navigateUp: () -> Unit, toEmailInput: () -> Unit, onUrlClick: (String) -> Unit,
    onSignInStatus: (SignInState, String?) -> Unit, toRegistration: (Any?) -> Unit,
) = SignInScreenComposable(navigateUp, toEmailInput,
    { value ->
        if (value is UserInfo) toRegistration(AccountInfo(null, FirebaseAuth.getInstance().currentUser?.email, null))
        else onUrlClick(value as String)
    },
    { status, route -> onSignInStatus(status as SignInState, route) }, toRegistration)
