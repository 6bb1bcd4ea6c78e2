/*
 * Lays out two stacked, centre-aligned texts for screens that show a message instead of content.
 * Callers pass only the two strings and an optional modifier.
 */
package message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred message in place of content that can't be shown: a title and an explanation below it. */
object InfoMessage {
    @Composable
    fun Content(title: String, description: String, modifier: Modifier = Modifier) {
        // The caller's modifier comes first, so full width and 24 dp padding are added after
        // whatever it already sets. The texts are kept 8 dp apart.
        Column(
            modifier = modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The column's alignment centres each Text box, and TextAlign.Center also centres the
            // lines of a title that wraps.
            Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            Text(description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
    }
}
