package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.account.ui.AccountContent
import app.common.SignInState
import app.compose.runComposable
import app.ui.toast.Toast
import app.ui.toast.ToastHost
import app.ui.toast.ToastHostState
import app.ui.toast.ToastLevel
import org.koin.core.context.GlobalContext
import profile.ProfileViewModel
import ui.account.AccountTopBar

/**
 * The account tab: the title bar over the signed-in member's profile (profile.ProfileViewModel) and
 * the account content of the account view model (the given one, else the route's); the title is set when the
 * screen opens, the user is loaded again when a sign-in status comes back ([signInStatus], SIGN_IN_STATUS_KEY), an
 * info toast shows once a sent feedback comes back ([feedbackSent], ON_SEND_FEEDBACK_SUCCESS), and the sign-out and
 * delete-account confirmations show as dialogs.
 */
fun AccountScreen(
    feedbackSent: Boolean?,
    signInStatus: SignInState?,
    onSignInClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    viewModel: AccountViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = accountViewModel(viewModel)
    val state by model.stateFlow.collectAsState()
    val toasts = remember { ToastHostState() }
    val sentText = stringResource(R.string.feedback_sent_info)
    LaunchedEffect(model) { model.updateTitle() }
    LaunchedEffect(feedbackSent) { if (feedbackSent == true) toasts.show(Toast(sentText, ToastLevel.Info)) }
    LaunchedEffect(signInStatus) { if (signInStatus != null) model.reload() }
    // Koin's profile view model, kept by the route like the account's; none where Koin has no profile definition.
    val profile = remember { GlobalContext.get().getOrNull<ProfileViewModel>() }?.let { made -> viewModel { made } }
    LaunchedEffect(state.isSignedIn, state.userName) { profile?.load() }
    Scaffold(topBar = { AccountTopBar(state) }, snackbarHost = { ToastHost.Content(toasts) }) { padding ->
        Column(Modifier.padding(padding)) {
            if (profile != null) ProfileSection(profile)
            AccountContent(
                state, model, onSignInClick, onUrlClick, navigateToAbout, navigateToContactUs, navigateToEditAccount,
                null, currentComposer, 0,
            )
        }
    }
    state.signOutDialog?.let { DialogOf(it) }
    state.deleteAccountDialog?.let { DialogOf(it) }
}
