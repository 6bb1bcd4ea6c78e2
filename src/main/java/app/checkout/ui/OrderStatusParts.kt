package app.checkout.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkout.domain.model.Dialog
import app.ui.progress.UiHelpers
import theme.OverlayStyle

/** Whether the checkout is loading (the overlay's flag). */
val CheckoutState.loading: Boolean get() = isLoading

/** The checkout list keeps clear of the keyboard. */
fun Modifier.contentInsetsPadding(): Modifier = imePadding()

/** The loading overlay over the checkout while [loading], in the [backgroundColor] style. */
@Composable
fun UiHelpers.BackgroundBox(loading: Boolean, backgroundColor: OverlayStyle) {
    val composer = androidx.compose.runtime.currentComposer
    LoadingOverlay(loading, null, backgroundColor, composer, 0, 2)
}

/** Shows the checkout's [dialog] until it is dismissed; nothing while it is null. */
@Composable
fun ShowDialog(dialog: Dialog?) {
    if (dialog == null) return
    var shown by remember(dialog) { mutableStateOf(true) }
    if (shown) {
        AlertDialog(
            onDismissRequest = { shown = false },
            confirmButton = { TextButton({ shown = false }) { Text(stringResource(android.R.string.ok)) } },
            title = dialog.title?.let { title -> { Text(title) } },
            text = { Text(dialog.message) },
        )
    }
}
