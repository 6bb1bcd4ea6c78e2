@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import app.checkout.ui.SheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sheet's submit bundled behind [kind]; 4 submits the custom tip: the sheet hides, then the tip sheet closes. */
class SheetSubmitAction(val viewModel: Any?, val scope: CoroutineScope, val sheetState: SheetState, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = when (kind) {
        4 -> { scope.launch { sheetState.hide() }.invokeOnCompletion { (viewModel as SheetViewModel).dismiss() }; Unit }
        else -> throw IllegalArgumentException("SheetSubmitAction kind $kind")
    }
}
