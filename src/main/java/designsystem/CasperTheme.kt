package designsystem

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable

/** The design system's values that screens read outside the Material theme: the window insets. */
object CasperTheme {
    val insets: CasperInsets get() = CasperInsets

    object CasperInsets {
        /** The bottom system bar, which bottom bars keep their controls clear of. */
        val bottomInsets: WindowInsets
            @Composable get() = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
    }
}
