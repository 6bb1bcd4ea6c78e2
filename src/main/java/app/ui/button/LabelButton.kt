/*
 * Builds an outlined, sized button through an explicit restart group. The body runs inside the
 * group; afterwards the returned scope is given LabelButtonContent, holding the same arguments, so
 * it can rerun the button on recomposition.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.ui.choice.ButtonBorder
import app.ui.choice.LabelButtonContent
import app.ui.choice.OutlinedButtonContent
import button.ButtonSize

/**
 * A labelled button (explicit composer): optional icons either side of [label], all
 * tinted [color]; [size] sets padding, text style and height (Small 8/24 dp, Medium 16/40, Large
 * 24/56). While [isLoading] a spinner is shown and taps are ignored without disabling the button.
 */
fun LabelButton(
    label: String,
    modifier: Modifier,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    color: Color,
    colors: ButtonColors,
    enabled: Boolean,
    isLoading: Boolean,
    size: ButtonBorder,
    border: BorderStroke,
    onClick: () -> Unit,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    // A null composer throws here.
    val restart = composer!!.startRestartGroup(-80373046)
    runComposable(restart) {
        val typography = MaterialTheme.typography
        // Each size fixes the horizontal padding, the label style and the height together; for
        // example, Medium gives 16 dp, labelLarge and 40 dp.
        val (padding, style, height) = when (size) {
            ButtonSize.Small -> Triple(8.dp, typography.labelMedium, 24.dp)
            ButtonSize.Medium -> Triple(16.dp, typography.labelLarge, 40.dp)
            ButtonSize.Large -> Triple(24.dp, typography.titleMedium, 56.dp)
        }
        // While loading, a no-op click handler replaces onClick, so `enabled` alone decides the
        // disabled look. The shape is the theme's extraLarge.
        OutlinedButton(
            onClick = if (!isLoading) onClick else ({}),
            modifier = modifier.height(height),
            enabled = enabled,
            shape = MaterialTheme.shapes.extraLarge,
            colors = colors,
            border = border,
            contentPadding = PaddingValues(horizontal = padding),
        ) { OutlinedButtonContent(isLoading, color, leadingIcon, label, style, trailingIcon).invoke(this) }
    }
    // endRestartGroup returns null when the group needs no restart; in that case no scope is
    // registered.
    restart.endRestartGroup()?.updateScope(
        LabelButtonContent(label, modifier, leadingIcon, trailingIcon, color, colors, enabled, isLoading, size, border, onClick, changed, changed1, changed2)
    )
}
