package app.account

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.account.ui.AccountContent
import app.account2.AccountState
import app.compose.runComposable
import org.koin.core.context.GlobalContext

/**
 * The account screen over the account (profile) view model (compiled form): the given view model, else Koin's;
 * the user is reloaded when the sign-in changes ([isSignedIn] known), and back leaves through [onDismiss] when given.
 */
fun AccountScreen(
    isSignedIn: Boolean?,
    onDismiss: (() -> Unit)?,
    onSignInClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    viewModel: AccountViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = viewModel ?: remember { GlobalContext.get().get<AccountViewModel>() }
    val state = model.stateFlow.collectAsState().value as AccountState
    LaunchedEffect(isSignedIn) { if (isSignedIn != null) model.reload() }
    BackHandler(enabled = onDismiss != null) { onDismiss?.invoke() }
    AccountContent(
        state, model, onSignInClick, onUrlClick, navigateToAbout, navigateToContactUs, navigateToEditAccount,
        null, composer, 0,
    )
}
