package placesui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.placelist.PlaceRow
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import login.EmailLoginViewModel
import places.PlaceListModel

object PlaceComposables {
    /** The places (compiled form), each as the places list's row; a tap hands the place's id and name to [onItemClick]. */
    @Suppress("UNCHECKED_CAST")
    fun PlaceList(model: PlaceListModel, onItemClick: Function2<*, *, Unit>, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) { model.places.forEach { p -> PlaceRow(p) { (onItemClick as (Any?, Any?) -> Unit)(p.id, p.name) } } }
        }

    /** The email sign-in (compiled form): back, the address, and continuing to the confirmation with it. */
    @Suppress("UNCHECKED_CAST")
    fun EmailLoginScreen(onBackClick: () -> Unit, navigateToEmailConfirmation: Function1<*, Unit>, viewModel: EmailLoginViewModel,
                         composer: Composer?, changed: Int) = runComposable(composer) {
        val email by viewModel.email.collectAsState()
        Column {
            TextButton(onClick = onBackClick) { Text("Back") }
            OutlinedTextField(email, { viewModel.email.value = it })
            TextButton(onClick = { (navigateToEmailConfirmation as (Any?) -> Unit)(email) }, enabled = email.isNotBlank()) { Text("Continue") }
        }
    }
}
