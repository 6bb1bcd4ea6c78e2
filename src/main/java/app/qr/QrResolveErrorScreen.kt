package app.qr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ComposeLambda
import app.callbacks.ScreenLambda
import app.compose.runComposable
import app.compose.screenViewModel
import app.handlers.ActionHandler
import app.places.PlacesViewModel
import app.qr.PlaceDetailOpener
import app.ui.nav.QrResolveErrorStatus
import se.lordatra.bstl.R

/**
 * The places tab with what a QR scan handed back: an unresolved code's [status]
 * is shown above the scan action, which opens the QR resolver again; below, the places list
 * (ScreenLambda kind 11: search header, rows, empty state) of the places view model from Koin,
 * loaded when the tab opens, under the map of its places (ComposeLambda kind 20). A tapped place or marker opens
 * its details through [toPlace].
 */
fun QrResolveErrorScreen(
    status: QrResolveErrorStatus?,
    toPlace: PlaceDetailOpener,
    toQrResolver: ActionHandler,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val viewModel = screenViewModel<PlacesViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.load() }
    val onPlaceClick = { id: Any?, name: Any? -> toPlace(id as String, name as String?, null, null) }
    Column(modifier ?: Modifier) {
        if (status != null) Text(stringResource(if (status == QrResolveErrorStatus.NOT_FOUND) R.string.qr_resolve_error_not_found else R.string.qr_resolve_error_failed), Modifier.padding(16.dp))
        TextButton(onClick = { toQrResolver(null) }) { Text(stringResource(R.string.places_scan_qr_code)) }
        val onMarkerClick = { lat: Double, lng: Double ->
            state.mapData?.markers?.firstOrNull { it.latitude == lat && it.longitude == lng }?.let { toPlace(it.id, it.name, null, null) }
            Unit
        }
        ComposeLambda(0, 20, state.mapData, onMarkerClick, Modifier.fillMaxWidth().height(200.dp)).invoke(currentComposer, 0)
        state.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = ScreenLambda(state, viewModel, onPlaceClick, 11) as LazyListScope.() -> Unit)
    }
}
