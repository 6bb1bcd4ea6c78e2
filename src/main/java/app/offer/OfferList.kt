package app.offer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

object OfferList {
    /**
     * A button showing [label] and, when given, [text] after it; [enabled] turns clicks on or off.
     * Compiled form: bit 4 of [defaults] means no modifier was given, bit 8 no text.
     */
    fun LabeledButton(
        enabled: Boolean,
        label: String,
        modifier: Modifier?,
        text: String?,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        val trailing = if (defaults and 8 != 0) null else text
        Button(onClick = onClick, modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier, enabled = enabled) {
            Row {
                Text(label)
                if (trailing != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(trailing)
                }
            }
        }
    }
}
