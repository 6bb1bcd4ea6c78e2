package app.ui.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** A decorative icon beside a button's text, drawn with [colorFilter] (the button's tint). */
@Composable
fun IconSlot(painter: Painter, modifier: Modifier, colorFilter: ColorFilter?) {
    Image(painter = painter, contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
