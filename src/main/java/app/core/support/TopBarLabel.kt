/*
 * Draws a full-width top-bar row inside runComposable with the given composer. The title takes the
 * free width, an optional subtitle follows it, and an icon button ends the row.
 */
package app.core.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import icons.IconKind
import theme.ColorRole

/**
 * A screen's top-bar label: [title] on [color] with [icon] at the end, whose tap calls [onIconClick];
 * [subtitle] shows below the title when given.
 */
fun textLabel(
    modifier: Modifier?, title: String, color: ColorRole, subtitle: String?, icon: IconKind, onIconClick: () -> Unit,
    composer: Composer?,
) = runComposable(composer) {
    // A null modifier falls back to the plain Modifier. The background is applied before the 16 dp
    // start padding, so the role's color also fills the padded strip.
    Row((modifier ?: Modifier).fillMaxWidth().background(color.color).padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the subtitle and icon leave, which pushes both
        // of them to the row's end.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
        // The subtitle is laid out in the same row, between the title and the icon.
        subtitle?.let { Text(it) }
        IconButton(onIconClick) { Icon(icon.vector, contentDescription = null) }
    }
}
