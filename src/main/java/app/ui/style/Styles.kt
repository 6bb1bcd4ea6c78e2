/*
 * Fixed component sizes in dp and a mapping from label roles to theme colours.
 */
package app.ui.style

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A component's size. */
enum class ComponentSize(val size: Dp) { Small(40.dp), Large(56.dp) }

/** A label's colour role. */
enum class LabelStyle {
    Default, Highlight, Warning;

    /**
     * This is composable because it reads MaterialTheme's colour scheme, which follows the current
     * theme.
     */
    @Composable
    fun color(): Color = when (this) {
        Default -> MaterialTheme.colorScheme.onSurfaceVariant
        Highlight -> MaterialTheme.colorScheme.primary
        Warning -> MaterialTheme.colorScheme.error
    }
}
