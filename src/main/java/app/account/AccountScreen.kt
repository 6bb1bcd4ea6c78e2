package app.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.common.SignInState
import app.compose.runComposable
import app.ui.dialog.Dialog
import app.ui.progress.UiHelpers
import profile.ProfileViewModel
import app.ui.toast.Toast
import app.ui.toast.ToastHost
import app.ui.toast.ToastHostState
import app.ui.toast.ToastLevel
import androidx.lifecycle.createSavedStateHandle
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf


/** The account view model of a route: the one given, else Koin's, kept by the route's back-stack entry. */
@Composable
private fun accountViewModel(given: AccountViewModel?): AccountViewModel =
    given ?: viewModel { GlobalContext.get().get<AccountViewModel> { parametersOf(createSavedStateHandle()) } }

/**
 * The account tab (compiled form): the account screen of ui.components over the account view model's state (its
 * Settings row opens [navigateToAbout], the profile card [navigateToEditAccount], Sign in [onSignInClick]; the
 * callbacks in the order of the account restarter in ScreenContentBuilder), its confirmation dialogs, the user loaded again
 * when a sign-in status comes back ([signInStatus]), the signed-in member's profile above it (profile.ProfileViewModel), and an info toast once a sent feedback comes back ([feedbackSent], ON_SEND_FEEDBACK_SUCCESS).
 */
fun AccountScreen(
    feedbackSent: Boolean?,
    signInStatus: SignInState?,
    onSignInClick: () -> Unit,
    onOpenLink: (Any?) -> Unit,
    navigateToAbout: () -> Unit,
    onContactClick: (Any?, Any?, Any?) -> Unit,
    navigateToEditAccount: () -> Unit,
    viewModel: AccountViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = accountViewModel(viewModel)
    val state by model.stateFlow.collectAsState()
    val toasts = remember { ToastHostState() }
    val sentText = stringResource(R.string.feedback_sent_info)
    LaunchedEffect(feedbackSent) { if (feedbackSent == true) toasts.show(Toast(sentText, ToastLevel.Info)) }
    LaunchedEffect(signInStatus) { if (signInStatus != null) model.reload() }
    // Koin's profile view model, kept by the route like the account's; none where Koin has no profile definition.
    val profile = remember { GlobalContext.get().getOrNull<ProfileViewModel>() }?.let { made -> viewModel { made } }
    LaunchedEffect(state.isSignedIn) { profile?.load() }
    Column {
        if (profile != null) ProfileSection(profile)
        Box(Modifier.weight(1f)) {
            ui.components.AccountScreen(
                state, model, navigateToAbout, onOpenLink, navigateToEditAccount, onContactClick, onSignInClick,
            ) { ToastHost.Content(toasts) }
        }
    }
    state.signOutDialog?.let { DialogOf(it) }
    state.deleteAccountDialog?.let { DialogOf(it) }
}

/**
 * The signed-in member's profile (UiHelpers.ProfileContent: campaigns and the member card) while loyalty is visible
 * for a customer.
 */
@Composable
private fun ProfileSection(profile: ProfileViewModel) {
    val state by profile.stateFlow.collectAsState()
    val member by profile.member.collectAsState()
    val showId by profile.showId.collectAsState()
    val user = member
    if (user != null && state.isLoyaltyVisible) {
        UiHelpers.ProfileContent(null, user, profile::onShowIdClick, {}, null, true, showId, emptyList(), currentComposer, 0)
    }
}

/**
 * The account details route (compiled form): name and phone (country code before the number) saved through
 * [AccountViewModel.onSaveDetails], with the saved input errors; delete account asks first. [onNavigateUp] leaves.
 */
fun AccountScreenContentComposable(
    onNavigateUp: () -> Unit,
    onClose: () -> Unit,
    onAccountDeleted: () -> Unit,
    viewModel: AccountViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = accountViewModel(viewModel)
    val state by model.stateFlow.collectAsState()
    LaunchedEffect(model) {
        model.restoreInputErrors()
        model.eventsFlow.collect { if (it === AccountDeletedEvent) onAccountDeleted() }
    }
    var name by rememberSaveable { mutableStateOf("") }
    var countryCode by rememberSaveable { mutableStateOf("+46") }
    var phone by rememberSaveable { mutableStateOf("") }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.account_details_title))
        OutlinedTextField(name, { name = it }, isError = state.nameErrorTextInput != null,
            supportingText = state.nameErrorTextInput?.let { { Text(it) } })
        OutlinedTextField(countryCode, { countryCode = it })
        OutlinedTextField(phone, { phone = it }, isError = state.phoneNumberErrorTextInput != null,
            supportingText = state.phoneNumberErrorTextInput?.let { { Text(it) } })
        if (state.isLoading) CircularProgressIndicator()
        Button({ model.onSaveDetails(name, phone, countryCode) }, enabled = !state.isLoading) { Text(stringResource(R.string.save)) }
        TextButton(model::showDeleteAccountDialog) { Text(stringResource(R.string.account_delete_account_dialog_apply)) }
        TextButton(onNavigateUp) { Text(stringResource(R.string.close)) }
    }
    state.deleteAccountDialog?.let { DialogOf(it) }
}

/** Shows a confirmation [dialog] of the account state. */
@Composable
internal fun DialogOf(dialog: Dialog) {
    AlertDialog(
        onDismissRequest = dialog.onCancel,
        confirmButton = { TextButton(dialog.primaryButton.onClick) { Text(dialog.primaryButton.label) } },
        dismissButton = dialog.secondaryButton?.let { { TextButton(it.onClick) { Text(it.label) } } },
        title = { Text(dialog.title) },
        text = { Text(dialog.message) },
    )
}
