/*
 * Draws a button's row content in a single tint: a small spinner while loading, otherwise the
 * label with an optional icon before or after it. It runs as a plain function value through
 * runComposable, so the caller passes the composer and change flags itself.
 */
package button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** A button's content: a spinner while [loading], else the label between its optional icons, all in [color]. */
class ButtonContent(
    private val loading: Boolean,
    private val color: Long,
    private val leading: ImageVector?,
    private val label: String,
    private val textStyle: TextStyle,
    private val trailing: ImageVector?,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The Long holds a packed Compose colour; toULong keeps the same 64 bits, so negative
        // Longs map correctly.
        val tint = Color(color.toULong())
        if (loading) {
            // While loading, the spinner replaces the label and both icons, so the content is
            // narrower.
            CircularProgressIndicator(Modifier.size(20.dp), color = tint, strokeWidth = 2.dp)
        } else {
            // The icons have no content description, so only the label is read out; 8dp separates
            // each icon from the label.
            leading?.let { Icon(it, null, Modifier.padding(end = 8.dp), tint = tint) }
            Text(label, color = tint, style = textStyle)
            trailing?.let { Icon(it, null, Modifier.padding(start = 8.dp), tint = tint) }
        }
    }
}
