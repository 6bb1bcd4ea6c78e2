package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.sheet.themeTypography
import app.theme2.themeColors

/** The theme values the shared components read: text and border colours, and the link style. */
object AppTheme {
    class Colors(val textPrimary: Color, val textSecondary: Color, val border: Color)

    class Typography(val link: TextStyle)

    val colors: Colors
        @Composable
        get() = themeColors().let { Colors(Color(it.textPrimary), Color(it.textSecondary), Color(it.border)) }

    val typography: Typography
        @Composable
        get() = Typography(
            MaterialTheme.typography.bodyMedium.copy(fontFamily = themeTypography().fontFamily, textDecoration = TextDecoration.Underline)
        )
}

/** The gaps between a screen's parts. */
object Dimensions {
    val spacingMedium = 8.dp
    val spacingLarge = 16.dp
}

/** The width of card and field borders. */
val borderWidth = 1.dp
