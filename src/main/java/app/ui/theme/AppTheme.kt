package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The theme values the cart screen content reads: the caption style. */
object AppTheme {
    class Typography(val caption: TextStyle)

    val typography: Typography
        @Composable
        get() = Typography(MaterialTheme.typography.labelSmall)
}
