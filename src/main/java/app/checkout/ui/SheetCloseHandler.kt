/*
 * Used as a (Throwable?) -> Unit completion callback, it sets openState to false unless sheetState
 * still reports the sheet as visible. All four kind branches run the same check, so kind does not
 * change the result. The Throwable is ignored, so normal, cancelled and failed completions reset
 * the flag in the same way.
 */
package app.checkout.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

// Resets the open flag once the sheet is no longer visible.
class SheetCloseHandler(
    val sheetState: SheetState,
    val openState: MutableState<Boolean>,
    val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> {
                val sheet = sheetState
                val isOpen = openState
                // A sheet that is still visible leaves the flag untouched.
                if (!sheet.isVisible) {
                    isOpen.value = false
                }
            }
            1 -> {
                val sheet = sheetState
                val isOpen = openState
                if (!sheet.isVisible) {
                    isOpen.value = false
                }
            }
            2 -> {
                val sheet = sheetState
                val isOpen = openState
                if (!sheet.isVisible) {
                    isOpen.value = false
                }
            }
            else -> {
                val sheet = sheetState
                val isOpen = openState
                if (!sheet.isVisible) {
                    isOpen.value = false
                }
            }
        }
    }
}
