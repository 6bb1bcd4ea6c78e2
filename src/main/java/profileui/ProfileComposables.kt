package profileui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import profile.AuthCallbacks
import profile.ProfileState

object ProfileComposables {
    /** The profile's details form (compiled form): name and phone, saved through [callbacks]. */
    fun ProfileForm(state: ProfileState, callbacks: AuthCallbacks, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            var name by rememberSaveable { mutableStateOf(listOf(state.firstName, state.lastName).filter { it.isNotBlank() }.joinToString(" ")) }
            var phone by rememberSaveable { mutableStateOf(state.phone.orEmpty()) }
            Column(modifier) {
                OutlinedTextField(name, { name = it })
                OutlinedTextField(phone, { phone = it })
                TextButton(onClick = { callbacks.onSaveDetails(name, phone, "") }) { Text("Save") }
            }
        }
}
