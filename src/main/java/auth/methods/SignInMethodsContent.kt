/*
 * Lays out the sign-in buttons inside a scaffold's padding. A progress indicator shows while
 * sign-in runs, the Google button's click is a CredentialSignInAction, and the sign-up and close
 * buttons reach the view model through CallbackInvoker with kinds 0 and 1. Sign-in progress is not
 * kept here: it comes in as isSigningIn and goes out through onSigningIn.
 */
package auth.methods

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.credentials.CredentialManager
import app.compose.runComposable
import auth.signin.AccountService
import auth.signin.CallbackInvoker
import auth.signin.CredentialSignInAction
import auth.signin.R
import auth.signin.SignInMethodsViewModel
import kotlin.jvm.internal.Ref

/**
 * The sign-in methods' body inside a scaffold: a progress indicator while [isSigningIn], Google
 * sign-in (Credential Manager, reporting its progress to [onSigningIn]), sign-up and close.
 */
internal fun SignInMethodsContent(
    paddingValues: PaddingValues, viewModel: SignInMethodsViewModel, isSigningIn: Boolean, modifier: Modifier,
    onSigningIn: (Any?) -> Unit, composer: Composer?, changed: Int,
) = runComposable(composer) {
    val context = LocalContext.current
    // Remembered, so the credential service and its web client id are created once and not again
    // on every recomposition.
    val accounts = remember { AccountService(CredentialManager.create(context), context.getString(R.string.default_web_client_id)) }
    val scope = rememberCoroutineScope()
    Column(modifier.padding(paddingValues)) {
        if (isSigningIn) CircularProgressIndicator()
        // While a sign-in runs, the Google and sign-up buttons are disabled so a second request
        // can't start; close stays enabled.
        Button(CredentialSignInAction(scope, onSigningIn, context, accounts, Ref.ObjectRef(), viewModel), enabled = !isSigningIn) {
            Text(stringResource(R.string.sign_in_with_google))
        }
        TextButton(CallbackInvoker(viewModel, 0), enabled = !isSigningIn) { Text(stringResource(R.string.sign_up)) }
        TextButton(CallbackInvoker(viewModel, 1)) { Text(stringResource(R.string.close)) }
    }
}
