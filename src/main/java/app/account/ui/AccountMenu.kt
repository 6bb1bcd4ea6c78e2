package app.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account2.AccountCallbacks
import app.account2.AccountState
import app.account.AccountViewModel
import app.compose.runComposable

/**
 * The account screen's body: a progress indicator while loading, else the menu, then [content]
 * over it when one is given.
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
    Box(Modifier.fillMaxSize()) {
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        else AccountMenu(state, callbacks, onUrlClick, navigateToAbout, navigateToContactUs, navigateToEditAccount, onSignInClick, null, composer, 0)
        content?.invoke()
    }
}

/**
 * The account menu: ui.components' account content over the account view model ([callbacks]): the
 * user's card (opening [navigateToEditAccount]), the contact row (the contact form gets the app's name and the
 * user's email and name), the terms and privacy links, settings ([navigateToAbout]), and sign out, or sign in.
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
    ui.components.AccountContent(
        state, callbacks as AccountViewModel, onUrlClick, navigateToAbout,
        { appName, userName, userEmail -> navigateToContactUs(appName.orEmpty(), userEmail.orEmpty(), userName.orEmpty()) },
        navigateToEditAccount, onSignInClick, modifier ?: Modifier,
    )
}
