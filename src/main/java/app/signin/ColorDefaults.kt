package app.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.composableAs
import app.account.ScreenContentLambda2
import app.account.runRestartable

object ColorDefaults {
    /**
     * The email sign-in screen: the email the link went to, "I have opened the link" (submit, off
     * while loading) and "use another email" (retry), a back button; [snackbarHost] is a composable lambda or null.
     */
    fun show(state: LoginState, onBack: Function0<*>, callbacks: SignInCallbacks, snackbarHost: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runRestartable(composer, 0x5c2e0005, ScreenContentLambda2(state, onBack, callbacks, snackbarHost, changed, defaults, 5)) {
            Scaffold(snackbarHost = composableAs(snackbarHost ?: { _: Composer, _: Int -> })) { padding ->
                Column(Modifier.padding(padding).padding(16.dp)) {
                    TextButton({ onBack() }) { Text(stringResource(R.string.close)) }
                    Text(stringResource(R.string.check_your_inbox, state.email))
                    if (state.loading) CircularProgressIndicator()
                    OutlinedButton(callbacks::onSubmit, enabled = !state.loading) { Text(stringResource(R.string.i_opened_the_link)) }
                    TextButton(callbacks::onRetry) { Text(stringResource(R.string.use_another_email)) }
                }
            }
        }
}
