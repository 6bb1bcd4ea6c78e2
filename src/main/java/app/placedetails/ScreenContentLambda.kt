/*
 * Supplies the delivery screen content as a composable lambda. It captures the screen state, the
 * root-option selection callback, the refresh callback and the modifier, so the composer passed at
 * call time can render them.
 */
package app.placedetails

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.delivery.screen.DeliveryScreen
import app.ui.rows.SelectionRow

class ScreenContentLambda(
    private val screenState: ScreenState,
    private val onDeliveryRootOptionSelect: Function1<SelectionRow, Unit>,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int
): Function2<Composer, Int, Unit> {
    /**
     * Each call renders with the composer passed in, while the captured state and callbacks stay
     * the ones given at construction.
     */
    override fun invoke(p1: Composer,p2:Int){
    when (kind) {
        0 -> {
            // Both branches make the same call; bit 1 is always set in changed, and p2 is
            // never read.
            DeliveryScreen (screenState, onDeliveryRootOptionSelect,onRefresh,modifier, p1, updateChangedFlags(changed or 1))
        }
        else -> {
            DeliveryScreen(screenState,onDeliveryRootOptionSelect,onRefresh,modifier, p1, updateChangedFlags(changed or 1))
        }
    }
    }
}
