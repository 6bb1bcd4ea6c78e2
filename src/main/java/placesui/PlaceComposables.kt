package placesui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.placelist.PlaceRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.ui.progress.UiHelpers
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import login.EmailLoginViewModel
import places.PlaceListModel

object PlaceComposables {
    /** The places (explicit composer), each as the places list's row; a tap hands the place's id and name to [onItemClick]. */
    @Suppress("UNCHECKED_CAST")
    fun PlaceList(model: PlaceListModel, onItemClick: Function2<*, *, Unit>, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) { model.places.forEach { p -> PlaceRow(p) { (onItemClick as (Any?, Any?) -> Unit)(p.id, p.name) } } }
        }

    /**
     * The email sign-in (explicit composer): UiHelpers.EmailScreen over [viewModel]; once the link is sent, on to the
     * confirmation with the address.
     */
    @Suppress("UNCHECKED_CAST")
    fun EmailLoginScreen(onBackClick: () -> Unit, navigateToEmailConfirmation: Function1<*, Unit>, viewModel: EmailLoginViewModel,
                         composer: Composer?, changed: Int) = runComposable(composer) {
        val state by viewModel.state.collectAsState()
        LaunchedEffect(viewModel) { for (email in viewModel.linkSent) (navigateToEmailConfirmation as (Any?) -> Unit)(email) }
        UiHelpers.EmailScreen(state, onBackClick, viewModel, null, currentComposer, 0, 8)
    }
}
