package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.theme2.themeColors

/** The app's named colours as packed Long values (the form composables called with an explicit composer take colours in). */
class AppColors(
    val heading: Long,
    val subheading: Long,
    val secondaryText: Long,
    val mutedText: Long,
    val border: Long,
    val messageBackground: Long,
) {
    companion object {
        /** The colours of the current theme, read on [composer]. */
        @JvmStatic
        fun current(composer: Composer?): AppColors {
            var colors: AppColors? = null
            runComposable(composer) {
                val theme = themeColors()
                val scheme = MaterialTheme.colorScheme
                // The theme keeps ARGB values; packed Compose colours are what callers pass on.
                fun packed(argb: Long) = androidx.compose.ui.graphics.Color(argb).value.toLong()
                colors = AppColors(
                    packed(theme.textPrimary), packed(theme.textPrimary), packed(theme.textSecondary), packed(theme.textSecondary),
                    packed(theme.border), scheme.surfaceVariant.value.toLong(),
                )
            }
            return colors!!
        }
    }
}

/** The scrim behind a loading indicator: its fill and the indicator's colour. */
enum class OverlayStyle {
    Background,
    Transparent;

    fun backgroundColor(composer: Composer?): Long {
        if (this == Transparent) return androidx.compose.ui.graphics.Color.Transparent.value.toLong()
        var color = 0L
        runComposable(composer) { color = MaterialTheme.colorScheme.background.copy(alpha = 0.6f).value.toLong() }
        return color
    }

    fun indicatorColor(composer: Composer?): Long {
        var color = 0L
        runComposable(composer) { color = MaterialTheme.colorScheme.primary.value.toLong() }
        return color
    }
}
