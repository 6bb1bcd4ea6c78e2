/*
 * Holds every argument of LabelButton so that the call can be run later as a composable lambda
 * that takes a Composer and change flags. The stored values are passed in the order LabelButton
 * declares them.
 */
package app.ui.choice

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.button.LabelButton
import androidx.compose.foundation.BorderStroke

class LabelButtonContent(
    val label: String,
    val modifier: Modifier,
    val leadingIcon: Painter?,
    val trailingIcon: Painter?,
    val color: Color,
    val shape: ButtonColors,
    val enabled: Boolean,
    val selected: Boolean,
    val border: ButtonBorder,
    val textStyle: BorderStroke,
    val onClick: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The three stored masks are passed in order. The first has its lowest bit set and goes
        // through updateChangedFlags, the second goes through updateChangedFlags unchanged, and
        // the third is passed as it is.
        LabelButton(label, modifier, leadingIcon, trailingIcon, color, shape, enabled, selected, border, textStyle, onClick,
            composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), changed2)
    }
}
