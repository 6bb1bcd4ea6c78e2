package app.checkout.ui

import androidx.compose.runtime.MutableState
import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides a bottom sheet in the given [CoroutineScope] and, once hiding
 * has finished, marks the sheet as closed.
 *
 * @param sheetState the sheet to hide.
 * @param scope [CoroutineScope] attached to the Composable.
 * @param isOpenDelegate state backing the sheet's open flag.
 */
class SheetToggleAction(

    private val scope: CoroutineScope,

    private val sheetState: SheetState,

    private val isOpenDelegate: MutableState<Boolean>

) : () -> Unit {

    override fun invoke() {
        // Runs once hiding finishes, fails or is cancelled; the flag clears only if the sheet is
        // really hidden, so an interrupted hide keeps it open.
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                isOpenDelegate.value = false
            }
        }
    }
}
