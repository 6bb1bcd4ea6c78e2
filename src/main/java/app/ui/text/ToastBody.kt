/*
 * Lays out a toast as one row over a solid background: the message takes all the free width,
 * followed by an icon. Colours arrive as packed Long values.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** A toast's body: the message in [actionTextStyle] beside the [action] icon tinted [actionColor], on [backgroundColor]. */
fun ToastBody(
    message: String,
    modifier: Modifier,
    actionColor: Long,
    backgroundColor: Long,
    actionTextStyle: TextStyle,
    action: ImageVector,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) = runComposable(composer) {
    // The background comes before the padding, so the colour also fills the 12 dp padding.
    Row(modifier.background(Color(backgroundColor.toULong())).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets a long message wrap instead of pushing the icon off the row.
        Text(message, Modifier.weight(1f), style = actionTextStyle)
        Icon(action, null, tint = Color(actionColor.toULong()))
    }
}
