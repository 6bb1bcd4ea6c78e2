/*
 * Shows the account details form inside a restartable composable. Name, country code and phone
 * start from the form state and are kept as local editable text. Save hands all three back through
 * the screen callbacks.
 */
package app.host

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import app.account.AccountFormState
import app.account.ScreenCallbacks
import app.compose.composableAs
import app.account.ScreenContentLambda2
import app.account.runRestartable

/**
 * Holds the account form's composable entry point.
 */
object ScreenHost {
    /**
     * The account details form: name and phone number (with its country code) from [state], a
     * back button and save ([callbacks].onSaveDetails); [snackbarHost] is a composable lambda or null.
     */
    fun show(state: AccountFormState, onBack: Function0<*>, callbacks: ScreenCallbacks, snackbarHost: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runRestartable(composer, 0x5c2e0000, ScreenContentLambda2(state, onBack, callbacks, snackbarHost, changed, defaults, 0)) {
            // Remembered without keys, so the text is taken from state only on first composition;
            // later changes to state do not overwrite what the user typed, and a null field starts
            // empty.
            val name = remember { mutableStateOf(state.name.orEmpty()) }
            val code = remember { mutableStateOf(state.countryCode.orEmpty()) }
            val phone = remember { mutableStateOf(state.phoneNumber.orEmpty()) }
            // A null snackbarHost becomes an empty composable, so the Scaffold always gets a host
            // to call.
            Scaffold(snackbarHost = composableAs(snackbarHost ?: { _: Composer, _: Int -> })) { padding ->
                Column(Modifier.padding(padding).padding(16.dp)) {
                    Text(stringResource(R.string.account_details_title))
                    TextButton({ onBack() }) { Text(stringResource(R.string.close)) }
                    // The email is shown read-only, and only when the state has one.
                    state.email?.let { Text(it) }
                    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth())
                    OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth())
                    // Only the phone field has a label; the name and code fields have none.
                    OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.phone_number_label)) })
                    // Shows a message from the state, such as a save error or confirmation, only
                    // when one is set.
                    state.message?.let { Text(it) }
                    // The callback gets name, phone and code in that order, which differs from the
                    // field order on screen (name, code, phone).
                    Button({ callbacks.onSaveDetails(name.value, phone.value, code.value) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.generic_ok)) }
                }
            }
        }
}
