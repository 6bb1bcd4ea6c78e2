package app.qr

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.qr.viewmodel.QrResolverViewModel

/** The QR screen (compiled form): back and the places; a scanned code goes to the resolver route. */
fun QrResolverContent(onScanned: (Any?) -> Unit, onBackClick: () -> Unit, navigateToPlaces: () -> Unit,
                      viewModel: QrResolverViewModel?, composer: Composer?, changed: Int) = runComposable(composer) {
    Column {
        TextButton(onClick = onBackClick) { Text("Back") }
        TextButton(onClick = navigateToPlaces) { Text("Places") }
    }
}

/** Rows of [items] (compiled form); a tapped row goes to [onClick]. */
fun CartItemRow(onClick: (Any?) -> Unit, onLongClick: (Any?) -> Unit, modifier: Modifier, items: List<Nothing>?,
                composer: Composer?, changed: Int) = runComposable(composer) {
    Column(modifier) { items.orEmpty().forEach { item -> Text(item.toString(), Modifier.clickable { onClick(item) }.padding(8.dp)) } }
}
