/*
 * Draws the checkout's settings screen through runRestartable with a fixed group key, handing all
 * its arguments to ScreenContentLambda2 with kind 1.
 */
package app.core.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkout.ui.CheckoutState
import app.checkout.ui.ViewActions
import app.compose.composableAs
import app.account.ScreenContentLambda2
import app.account.runRestartable

object CheckoutScreens {
    /**
     * The checkout's settings screen: the checkout's title, a progress indicator while it loads and
     * a back button; [snackbarHost] is a composable lambda or null.
     */
    fun SettingsScreen(state: CheckoutState, onBack: Function0<*>, actions: ViewActions, snackbarHost: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runRestartable(composer, 0x5c2e0001, ScreenContentLambda2(state, onBack, actions, snackbarHost, changed, defaults, 1)) {
            // A null host becomes an empty composable; composableAs passes it on without an
            // arity-checked cast.
            Scaffold(snackbarHost = composableAs(snackbarHost ?: { _: Composer, _: Int -> })) { padding ->
                Column(Modifier.padding(padding).padding(16.dp)) {
                    // onBack's result is ignored.
                    TextButton({ onBack() }) { Text(stringResource(R.string.close)) }
                    // Falls back to the settings string when the state has no title.
                    Text(state.title ?: stringResource(R.string.settings))
                    // Shown below the title only while the state is loading.
                    if (state.isLoading) CircularProgressIndicator()
                }
            }
        }
}
