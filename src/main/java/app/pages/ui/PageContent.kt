/*
 * Draws the main page from PageState with an explicit composer: a top bar with back, an offline
 * notice, the create-order button wearing the cart badge, and a receipt link. Every action goes to
 * the caller's callbacks.
 */
package app.pages.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import app.ui.topbar.TopBar
import se.lordatra.bstl.R
import app.pages.PageCallbacks
import app.pages.PageState

/** The main page: offline notice, the cart badge on the order button, creating an order, back and the receipt. */
fun PageContent(state: PageState, callbacks: PageCallbacks, onBackClick: () -> Unit, onReceiptClick: () -> Unit,
                composer: Composer?, changed: Int) = runComposable(composer) {
    Column {
        TopBar("", onNavigationClick = onBackClick)
        // Shown only while the state marks the page offline.
        if (state.isOffline) Text(stringResource(R.string.no_internet), color = MaterialTheme.colorScheme.error)
        // No badge is drawn when cartBadgeCount is null, so a count of 0 still shows as "0".
        BadgedBox(badge = { state.cartBadgeCount?.let { Badge { Text("$it") } } }) {
            Button(onClick = callbacks::onCreateOrderClick) { Text(stringResource(R.string.checkout_cart_order_now)) }
        }
        // The receipt link appears only when showReceipt is set.
        if (state.showReceipt) TextButton(onClick = onReceiptClick) { Text(stringResource(R.string.page_receipt)) }
    }
}
