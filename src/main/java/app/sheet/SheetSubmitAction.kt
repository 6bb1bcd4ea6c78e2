package app.sheet

import app.callbacks.ScreenLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A sheet's submit bundled behind [kind], with ScreenLambda's captures; 4 is the custom tip's save (ScreenLambda
 * kind 4: the tip set on the order, then the tips sheet hides and closes). The form hands the amount as typed, in
 * whole units of the currency, and the order's amounts are in minor units.
 */
class SheetSubmitAction(val viewModel: Any?, val scope: CoroutineScope, val sheetState: SheetState, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind != 4) throw IllegalArgumentException("SheetSubmitAction kind $kind")
        ScreenLambda(viewModel, scope, sheetState, kind).invoke((p1 as Int) * 100)
    }
}
