@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.checkout.ui

import androidx.compose.material3.SheetState
import app.placedetails.DeliveryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides a bottom sheet, then tells its view model once it is hidden; [kind] 2 is the tip sheet (SheetViewModel
 * dismiss), 5 the delivery screen's eat-here sheet.
 */
class SheetHideAction(val scope: CoroutineScope, val sheetState: SheetState, val viewModel: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 2 && kind != 5) throw IllegalArgumentException("SheetHideAction kind $kind")
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                if (kind == 2) (viewModel as SheetViewModel).dismiss() else (viewModel as DeliveryViewModel).setSheetOpen(false)
            }
        }
    }
}
