/*
 * A full-screen error view: a centred message above a text button that calls the caller's onRetry.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.lordatra.bstl.R

/** A full-screen error: the message and a button that tries again. */
object ErrorScreen {
    @Composable
    fun Content(modifier: Modifier = Modifier, message: String, onRetry: () -> Unit) {
        // fillMaxSize is chained after the caller's modifier, so the column fills the space it
        // gets. It centres both children vertically and horizontally.
        Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(message)
            // The button's label comes from a string resource, and each tap runs onRetry.
            TextButton(onClick = onRetry) { Text(stringResource(R.string.error_try_reloading)) }
        }
    }
}
