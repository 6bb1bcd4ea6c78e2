@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.checkout.ui

import androidx.compose.material3.SheetState
import app.placedetails.DeliveryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides a bottom sheet, then tells its view model once it is hidden; [kind] 2 is the tips sheet (SheetActionHandler
 * kind 2: the sheet closed and the tip check cleared), 5 the delivery screen's eat-here sheet.
 */
class SheetHideAction(val scope: CoroutineScope, val sheetState: SheetState, val viewModel: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> SheetActionHandler(scope, sheetState, viewModel as SheetViewModel, 2).invoke()
            5 -> scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) (viewModel as DeliveryViewModel).setSheetOpen(false)
            }
            else -> throw IllegalArgumentException("SheetHideAction kind $kind")
        }
    }
}
