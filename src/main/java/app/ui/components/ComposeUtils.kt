package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.runComposable

object ComposeUtils {
    /**
     * An icon button showing [imageVector]; null [colors] take the default icon button colours.
     * Compiled form: bit 2 of [defaults] means no modifier was given, bit 4 that [enabled] is left at true.
     */
    fun IconActionButton(
        imageVector: ImageVector,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        IconButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
        ) {
            Icon(imageVector, contentDescription = null)
        }
    }
}
