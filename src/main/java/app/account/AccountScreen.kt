package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.compose.runComposable
import app.ui.dialog.Dialog
import app.ui.progress.UiHelpers
import app.ui.toast.Toast
import app.ui.toast.ToastHostState
import kotlinx.coroutines.launch
import profile.ProfileViewModel
import profileui.ProfileComposables
import androidx.lifecycle.createSavedStateHandle
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf


/** The account view model of a route: the one given, else Koin's, kept by the route's back-stack entry. */
@Composable
internal fun accountViewModel(given: AccountViewModel?): AccountViewModel =
    given ?: viewModel { GlobalContext.get().get<AccountViewModel> { parametersOf(createSavedStateHandle()) } }

/**
 * The signed-in member's profile (UiHelpers.ProfileContent: campaigns and the member card) while loyalty is visible
 * for a customer.
 */
@Composable
internal fun ProfileSection(profile: ProfileViewModel) {
    val state by profile.stateFlow.collectAsState()
    val member by profile.member.collectAsState()
    val showId by profile.showId.collectAsState()
    val user = member
    if (user != null && state.isLoyaltyVisible) {
        UiHelpers.ProfileContent(null, user, profile::onShowIdClick, {}, null, true, showId, emptyList(), currentComposer, 0)
    }
}

/**
 * The account details route: the details form (name and phone) of the user, saved through
 * [AccountViewModel.onSaveDetails], with the saved input errors, and the saved toast once saved (the view model's
 * error toasts too); delete account asks first. [onNavigateUp] leaves.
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
    val toasts = remember { mutableStateOf(ToastHostState()) }
    val savedToast = remember { mutableStateOf<Toast?>(null) }
    var saves by remember { mutableIntStateOf(0) }
    LaunchedEffect(model) {
        model.restoreInputErrors()
        model.eventsFlow.collect {
            if (it === AccountDeletedEvent) onAccountDeleted() else if (it === AccountEvent.UPDATED) saves++
            else if (it is ShowToastEvent) launch { toasts.value.show(it.toast) }
        }
    }
    // Each save: ScreenContent kind 4 puts the saved toast into savedToast, which the toast host (kind 0) shows.
    if (saves > 0) key(saves) { ScreenContent(savedToast, 4).invoke(currentComposer, 0) }
    LaunchedEffect(saves) { savedToast.value?.let { toasts.value.show(it) } }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.account_details_title))
        ProfileComposables.ProfileForm(state, model, Modifier, currentComposer, 0)
        if (state.isLoading) CircularProgressIndicator()
        TextButton(model::showDeleteAccountDialog) { Text(stringResource(R.string.account_delete_account_dialog_apply)) }
        TextButton(onNavigateUp) { Text(stringResource(R.string.close)) }
        ScreenContent(toasts, 0).invoke(currentComposer, 0)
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
