/*
 * Draws a horizontal rule split by a centred text label, through an explicit composer. Both
 * colours arrive as packed Long values.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.runComposable

object Dividers {
    /** A line with [label] in its middle, the line in [lineColor] and the label in [labelColor] (packed). */
    @JvmStatic
    fun LabeledDivider(label: String, modifier: Modifier?, lineColor: Long, labelColor: Long, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // A null modifier falls back to the plain Modifier.
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                HorizontalDivider(Modifier.weight(1f), color = Color(lineColor.toULong()))
                // The 8dp horizontal padding keeps the label off the lines.
                Text(label, Modifier.padding(horizontal = 8.dp), color = Color(labelColor.toULong()))
                HorizontalDivider(Modifier.weight(1f), color = Color(lineColor.toULong()))
            }
        }
}
