package app.placedetails

import N.t_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.delivery.screen.DeliveryScreen
import app.ui.rows.SelectionRow

class ScreenContentLambda(
    private val screenState: ScreenState,
    private val onDeliveryRootOptionSelect: Function1<SelectionRow, Unit>,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier?,
    private val i: Int,
    private val switchingField: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer,p2:Int){
    when (switchingField) {
        0 -> {
            // Both branches make the same call; bit 1 is always set in i before t_2.Z, and p2 is
            // never read.
            DeliveryScreen (screenState, onDeliveryRootOptionSelect,onRefresh,modifier, p1, t_2.Z(i or 1))
        }
        else -> {
            DeliveryScreen(screenState,onDeliveryRootOptionSelect,onRefresh,modifier, p1, t_2.Z(i or 1))
        }
    }
    }
}
