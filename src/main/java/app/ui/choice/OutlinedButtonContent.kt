/*
 * Fills a button's row with up to four pieces, placed left to right in call order: a progress
 * spinner, a leading icon, the text and a trailing icon. Each optional piece appears only when its
 * flag is true or its painter is non-null. Both icons are tinted with the same color as the
 * spinner.
 */
package app.ui.choice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.icon.IconSlot

class OutlinedButtonContent(
    val enabled: Boolean,
    val color: Color,
    val icon: Painter?,
    val text: String,
    val style: TextStyle,
    val trailingIcon: Painter?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // Here enabled decides only whether the 24dp spinner comes first. When it is false, the
        // row holds just the icons and the text.
        if (enabled) {
            CircularProgressIndicator(
                modifier = Modifier.padding(horizontal = 16.dp).size(24.dp),
                color = color,
                strokeWidth = 3.dp,
            )
        }
        icon?.let { painter ->
            IconSlot(painter, Modifier.padding(end = 6.dp), ColorFilter.tint(color))
        }
        // The half-dp bottom padding lifts the text slightly.
        Text(text = text, modifier = Modifier.padding(bottom = 0.5.dp), style = style)
        trailingIcon?.let { painter ->
            IconSlot(painter, Modifier.padding(start = 6.dp), ColorFilter.tint(color))
        }
    }
}
