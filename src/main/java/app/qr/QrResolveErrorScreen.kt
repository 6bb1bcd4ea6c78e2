package app.qr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.handlers.ActionHandler
import app.qr.PlaceDetailOpener
import app.ui.nav.QrResolveErrorStatus

/**
 * The places tab (compiled form) with what a QR scan handed back: an unresolved code's [status]
 * is shown above the scan action, which opens the QR resolver again.
 */
fun QrResolveErrorScreen(
    status: QrResolveErrorStatus?,
    toPlace: PlaceDetailOpener,
    toQrResolver: ActionHandler,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column(modifier ?: Modifier) {
        if (status != null) Text("QR: " + status.name, Modifier.padding(16.dp))
        TextButton(onClick = { toQrResolver(null) }) { Text("QR") }
    }
}
