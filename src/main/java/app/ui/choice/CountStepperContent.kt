/*
 * Holds every argument of CountStepper so that the call can be run later as a composable lambda
 * that takes a Composer and change flags.
 */
package app.ui.choice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.CountStepper

class CountStepperContent(
    val index: Int,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val value: Int,
    val onCountChange: (Int) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed mask goes through updateChangedFlags with its lowest bit set.
        CountStepper(index, modifier, enabled, selected, value, onCountChange, composer, updateChangedFlags(changed or 1))
    }
}
