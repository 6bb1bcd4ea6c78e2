package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Which theme color a surface is drawn in. */
enum class ColorRole {
    Background,
    Surface;

    /** The color of this role in the current Material theme. */
    val color: Color
        @Composable get() = if (this == Background) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.surface
}

/** The same roles under the name the feedback content lambdas use. */
typealias ThemeColor = ColorRole
