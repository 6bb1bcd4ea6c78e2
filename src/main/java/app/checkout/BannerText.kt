/*
 * Draws a single banner line across the full width, using the text on the style's container colour
 * and in its content colour.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A banner's colours. */
data class BannerStyle(val containerColor: Color, val contentColor: Color)

/** One line of banner text in the given [style]. */
@Composable
fun BannerText(text: String, modifier: Modifier, style: BannerStyle) {
    /**
     * Background is applied before padding, so the container colour also fills the 16dp padding
     * around the text.
     */
    Text(text, modifier.fillMaxWidth().background(style.containerColor).padding(16.dp), color = style.contentColor)
}
