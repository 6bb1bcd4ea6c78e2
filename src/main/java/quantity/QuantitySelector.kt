package quantity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.cart.CountStepper

/** The quantity "−  count  +" selector: app.cart.CountStepper, called as an ordinary composable. */
@Composable
fun QuantitySelector(count: Int, modifier: Modifier?, disabled: Boolean, selected: Boolean, minCount: Int, onCountChange: (Int) -> Unit) =
    CountStepper(count, modifier ?: Modifier, disabled, selected, minCount, onCountChange, currentComposer, 0)
