/*
 * Composes an e-mail entry screen inside a Scaffold: a close button, the e-mail field with its
 * error text, a loading spinner and an OK button, with the snackbar slot supplied by the caller.
 * The field's text and error live in remembered state seeded from the callbacks, and the callbacks
 * hear about every edit and submit.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.composableAs
import app.account.ScreenContentLambda2
import app.account.runRestartable
import app.modules.FeedbackCallbacks
import app.modules.ModulesState

/**
 * UiHelpers.StateScaffold: the e-mail form over [callbacks] (its field, its error after a malformed submit, OK
 * submits), a progress indicator while [state] is loading and a back button; [snackbarHost] is a composable or null.
 */
internal fun stateScaffold(state: ModulesState, onBack: Function0<*>, callbacks: FeedbackCallbacks, snackbarHost: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int) =
    runRestartable(composer, 0x5c2e0006, ScreenContentLambda2(state, onBack, callbacks, snackbarHost, changed, defaults, 6)) {
        // Seeded once from callbacks; later changes to callbacks.email do not reach the field, and
        // only typing changes it.
        val email = remember { mutableStateOf(callbacks.email) }
        val error = remember { mutableStateOf(callbacks.emailError) }
        // A null snackbarHost becomes an empty composable, so the slot is always filled.
        Scaffold(snackbarHost = composableAs(snackbarHost ?: { _: Composer, _: Int -> })) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                TextButton({ onBack() }) { Text(stringResource(R.string.close)) }
                // Each edit also clears the error, so the message disappears as soon as the user
                // types again.
                OutlinedTextField(
                    email.value, { email.value = it; callbacks.onEmail(it); error.value = false }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.email_label)) }, isError = error.value,
                    supportingText = if (error.value) { { Text(stringResource(R.string.email_invalid_error)) } } else null,
                )
                if (state.isLoading) CircularProgressIndicator()
                // Disabled while loading so a second submit cannot start; once submitEmail
                // returns, the error shown is whatever callbacks.emailError then holds.
                Button({ callbacks.submitEmail(email.value); error.value = callbacks.emailError }, Modifier.fillMaxWidth(), enabled = !state.isLoading) {
                    Text(stringResource(R.string.generic_ok))
                }
            }
        }
    }
