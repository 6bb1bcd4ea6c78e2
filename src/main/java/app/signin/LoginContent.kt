package app.signin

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.compose.runComposable
import androidx.lifecycle.createSavedStateHandle
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The "check your inbox" screen: the email the link went to, a button that opens the mail
 * app ([onOpenMailApp]), "I have opened the link" (submit: loading, then [onSignedIn]) and "use another email"
 * (retry: [onRetry]); the view model's events go through LoginEventHandler.
 */
fun LoginContent(
    onSignedIn: () -> Unit,
    onRetry: () -> Unit,
    onOpenMailApp: () -> Unit,
    viewModel: LoginViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = viewModel ?: viewModel { GlobalContext.get().get<LoginViewModel> { parametersOf(createSavedStateHandle()) } }
    val state by model.stateFlow.collectAsState()
    LaunchedEffect(model) { model.eventsFlow.collect { if (it is LoginEvent) LoginEventHandler(it, onSignedIn, onRetry) } }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.check_your_inbox, state.email))
        Button(onOpenMailApp) { Text(stringResource(R.string.open_mail_app)) }
        if (state.loading) CircularProgressIndicator()
        OutlinedButton(model::onSubmit, enabled = !state.loading) { Text(stringResource(R.string.i_opened_the_link)) }
        TextButton(model::onRetry) { Text(stringResource(R.string.use_another_email)) }
    }
}
