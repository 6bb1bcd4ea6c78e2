package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account2.AccountCallbacks
import app.account2.AccountState
import app.compose.runComposable

/**
 * The account screen's body (compiled form): a progress indicator while loading, else the menu, then [content]
 * when one is given.
 */
fun AccountContent(
    state: AccountState,
    callbacks: AccountCallbacks,
    onSignInClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    content: (@Composable () -> Unit)?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column(Modifier.fillMaxSize()) {
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        else AccountMenu(state, callbacks, onUrlClick, navigateToAbout, navigateToContactUs, navigateToEditAccount, onSignInClick, null, composer, 0)
        content?.invoke()
    }
}

/**
 * The account menu (compiled form): the title, the customer's name and phone (opening the profile editor), a
 * sign-in button when there is no customer, and the terms and privacy links.
 */
fun AccountMenu(
    state: AccountState,
    callbacks: AccountCallbacks,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    onSignInClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(state.title)
        if (state.hasCustomer) {
            Column(Modifier.clickable(onClick = navigateToEditAccount).padding(vertical = 8.dp)) {
                Text("${state.firstName} ${state.lastName}".trim())
                state.phone?.let { Text(it) }
            }
        } else {
            Button(onClick = onSignInClick) { Text(stringResource(2131820591)) }
        }
        state.error?.let { Text(it) }
        state.termsUrl?.let { url -> Text(stringResource(2131820648), Modifier.clickable { onUrlClick(url) }.padding(vertical = 8.dp)) }
        state.privacyUrl?.let { url -> Text(stringResource(2131820650), Modifier.clickable { onUrlClick(url) }.padding(vertical = 8.dp)) }
    }
}
