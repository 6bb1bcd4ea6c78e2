package auth.methods

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.ActionHandler
import app.account2.AccountInfo
import app.account2.UserInfo
import app.common.SignInState
import app.compose.runComposable
import app.ui.toast.ToastHost
import app.ui.toast.ToastHostState
import auth.signin.AccountService
import auth.signin.CallbackInvoker
import auth.signin.CredentialSignInAction
import auth.signin.R
import auth.signin.SignInEventCollector
import auth.signin.SignInMethodsViewModel
import auth.signin.SignInResult
import com.google.firebase.auth.FirebaseAuth
import com.lordatra.bstl.core.dto.user.UserDto
import kotlin.jvm.internal.Ref
import androidx.lifecycle.createSavedStateHandle
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The sign-in methods screen, over the sign-in graph's callbacks in SignInScreenComposable's kind 0
 * order: back ([onDismiss]), on to the email input ([onEmailClick]), open a link ([onUrlClick], which the event
 * collector takes but never calls), the sign-in status handed back to the calling route ([onNavigate]) and on to the
 * registration ([onRegister], an AccountInfo). Google sign-in goes through Credential Manager; the view model's
 * events go through SignInEventCollector: a loaded account signs in (ActionHandler kind 21: the view model's
 * SignInSuccess, so SIGN_IN_SUCCESS goes back to the calling route), a signed-in user without an account yet (UserInfo)
 * goes on to the registration with the signed-in email; sign-up to [onNavigate], a dismiss to [onDismiss], a confirmed
 * email link to [onEmailClick], error toasts to the screen's toast host.
 */
internal fun SignInMethodsScreen(
    onDismiss: () -> Unit,
    onEmailClick: () -> Unit,
    onUrlClick: (Any?) -> Unit,
    onNavigate: (SignInState, String?) -> Unit,
    onRegister: (Any?) -> Unit,
    viewModel: SignInMethodsViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = viewModel ?: viewModel { GlobalContext.get().get<SignInMethodsViewModel> { parametersOf(createSavedStateHandle()) } }
    val state by model.stateFlow.collectAsState()
    val context = LocalContext.current
    val toasts = remember { mutableStateOf(ToastHostState()) }
    val signingIn = remember { mutableStateOf(false) }
    val accounts = remember { AccountService(CredentialManager.create(context), context.getString(R.string.default_web_client_id)) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(model) {
        val onAccountLoaded: (Any?) -> Unit = { account ->
            if (account is UserInfo) onRegister(AccountInfo(null, FirebaseAuth.getInstance().currentUser?.email, null))
            else ActionHandler(model, 21)((account as UserDto).emailAddress)
        }
        val collector = SignInEventCollector(onUrlClick, onAccountLoaded, onNavigate, onDismiss, onEmailClick, toasts)
        model.eventsFlow.collect { if (it is SignInResult) collector(it) }
    }
    Column(Modifier.padding(16.dp)) {
        if (state.isLoggingIn || signingIn.value) CircularProgressIndicator()
        Button(CredentialSignInAction(scope, { signingIn.value = it }, context, accounts, Ref.ObjectRef(), model)) {
            Text(stringResource(R.string.sign_in_with_google))
        }
        OutlinedButton(onEmailClick) { Text(stringResource(R.string.sign_in_with_email)) }
        TextButton(CallbackInvoker(model, 0)) { Text(stringResource(R.string.sign_up)) }
        TextButton(CallbackInvoker(model, 1)) { Text(stringResource(R.string.close)) }
        ToastHost.Content(toasts.value)
    }
}
