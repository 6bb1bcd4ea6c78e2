package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.compose.runComposable

/** The app's named text styles: the three button sizes and captions. */
class AppTypography(val buttonSmall: TextStyle, val buttonMedium: TextStyle, val buttonLarge: TextStyle, val caption: TextStyle) {
    /** The full eighteen-style set the default provider builds; its first four are the named styles. */
    constructor(vararg styles: TextStyle) : this(styles[0], styles[1], styles[2], styles[3])

    companion object {
        @JvmStatic
        fun current(composer: Composer?): AppTypography {
            var typography: AppTypography? = null
            runComposable(composer) {
                val type = MaterialTheme.typography
                typography = AppTypography(type.labelSmall, type.labelLarge, type.titleMedium, type.bodySmall)
            }
            return typography!!
        }
    }
}
