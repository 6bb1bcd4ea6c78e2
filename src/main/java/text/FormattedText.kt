/*
 * Wraps one string and draws it as a single Text on the caller's composer.
 */
package text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import delivery.DeliveryFormat

/** A text shown in a delivery format. */
class FormattedText(val text: String) {
    /**
     * The text looks the same whatever format is passed; only the modifier changes how it is laid
     * out.
     */
    fun Render(format: DeliveryFormat, modifier: Modifier, composer: Composer?, changed: Int) = runComposable(composer) { Text(text, modifier) }
}
