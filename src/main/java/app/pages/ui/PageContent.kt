package app.pages.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.pages.PageCallbacks
import app.pages.PageState

/** The main page (compiled form): offline notice, the cart badge, creating an order, back and the receipt. */
fun PageContent(state: PageState, callbacks: PageCallbacks, onBackClick: () -> Unit, onReceiptClick: () -> Unit,
                composer: Composer?, changed: Int) = runComposable(composer) {
    Column {
        if (state.isOffline) Text("Offline")
        state.cartBadgeCount?.let { Text(it.toString()) }
        TextButton(onClick = callbacks::onCreateOrderClick) { Text("Order") }
        if (state.showReceipt) TextButton(onClick = onReceiptClick) { Text("Receipt") }
        TextButton(onClick = onBackClick) { Text("Back") }
    }
}
