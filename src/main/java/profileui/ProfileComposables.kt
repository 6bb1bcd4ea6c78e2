/*
 * Keeps the form's edits in saveable Compose state seeded from ProfileState, so typing does not
 * reach the view model until Save. Error texts and the loading flag are still read from the state
 * on each composition.
 */
package profileui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.runComposable
import profile.AuthCallbacks
import profile.ProfileState
import ui.common.callingCodes

object ProfileComposables {
    /**
     * The account details form: the user's name and phone (its country code picked apart from the
     * number), starting from the loaded user, with the saved input errors; Save hands them to [callbacks].
     */
    fun ProfileForm(state: ProfileState, callbacks: AuthCallbacks, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            val userPhone = state.userPhone.orEmpty()
            // The first calling code that prefixes the phone wins, so the order of callingCodes
            // decides between overlapping codes. With no match, the whole phone stays in the
            // number field.
            val region = callingCodes.entries.firstOrNull { userPhone.startsWith(it.value) }
            // The field is keyed on the loaded name, so a new name from the state resets it, while
            // a configuration change keeps the user's edit.
            var name by rememberSaveable(state.userName) { mutableStateOf(state.userName.orEmpty()) }
            // The matched code is stripped so that only the local part is editable. For example,
            // "+46701234567" with "+46" matched leaves "701234567".
            var phone by rememberSaveable(userPhone) { mutableStateOf(userPhone.removePrefix(region?.value.orEmpty())) }
            // This state is unkeyed, so it keeps whatever code was picked. It starts at the
            // matched region's code, or "+46" when none matched.
            var countryCode by rememberSaveable { mutableStateOf(region?.value ?: "+46") }
            Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.account_details_name_label)) },
                    isError = state.nameErrorTextInput != null, supportingText = state.nameErrorTextInput?.let { { Text(it) } })
                // The picker receives the matched region's key, a no-op callback, and then setters
                // for the code and the number.
                ui.components.PhoneInputForm(state.phoneNumberErrorTextInput, region?.key, phone, {}, { countryCode = it }, { phone = it },
                    label = stringResource(R.string.phone_number_label), isError = state.phoneNumberErrorTextInput != null)
                // Save passes the local edits, not the state's values, and stays disabled while
                // the state reports loading.
                Button({ callbacks.onSaveDetails(name, phone, countryCode) }, Modifier.fillMaxWidth(), enabled = !state.isLoading) {
                    Text(stringResource(R.string.save))
                }
            }
        }
}
