package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.screenViewModel
import app.ui.button.AppButton
import app.ui.topbar.TopBar

/**
 * The checkout route's screen (compiled form): the view model from Koin unless given, its title with a back
 * action ([onDismiss] when given), progress while loading, sign-in for a signed-out user, the terms link and
 * the errors the state holds.
 */
fun CheckoutScreen(
    onBackClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToConfirmation: (String, String, String, String) -> Unit,
    navigateBackToArticles: () -> Unit,
    navigateBackToMenuSections: () -> Unit,
    onSignInClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    viewModel: CheckoutViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = viewModel ?: screenViewModel<CheckoutViewModel>()
    val state by model.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        TopBar(state.title ?: "", onNavigationClick = onDismiss ?: onBackClick)
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        if (!state.user.isSignedIn) AppButton("Sign in", Modifier.fillMaxWidth().padding(16.dp), onClick = onSignInClick)
        listOfNotNull(state.placeError, state.errorInvalidForPayNow, state.assistanceCodeError).forEach { Text(it, Modifier.padding(16.dp)) }
        state.termsUrl?.let { url -> TextButton({ onUrlClick(url) }) { Text(url) } }
    }
}
