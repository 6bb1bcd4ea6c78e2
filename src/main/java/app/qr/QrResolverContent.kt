package app.qr

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.qr.viewmodel.QrResolverViewModel
import cart.CartItem
import se.lordatra.bstl.R

/** The QR screen: back and the places; a scanned code goes to the resolver route. */
fun QrResolverContent(onScanned: (Any?) -> Unit, onBackClick: () -> Unit, navigateToPlaces: () -> Unit,
                      viewModel: QrResolverViewModel?, composer: Composer?, changed: Int) = runComposable(composer) {
    Column {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.appbar_back)) }
        TextButton(onClick = navigateToPlaces) { Text(stringResource(R.string.qr_resolver_show_places)) }
    }
}

/** Rows of [items], cart lines each with its name and amount; a tapped row goes to [onClick]. */
fun CartItemRow(onClick: (Any?) -> Unit, onLongClick: (Any?) -> Unit, modifier: Modifier, items: List<Nothing>?,
                composer: Composer?, changed: Int) = runComposable(composer) {
    Column(modifier) { (items as List<*>?).orEmpty().forEach { item -> (item as CartItem).let { Text("${it.name}  ${it.amount.format()}", Modifier.clickable { onClick(item) }.padding(8.dp)) } } }
}
