/*
 * Clears focus through the FocusManager and then runs the callback. Both caseId branches do the
 * same thing, so the value of caseId does not change the behavior.
 */
package app.checkout.ui

import androidx.compose.ui.focus.FocusManager

class FocusClearAction(
    val focusManager: FocusManager,
    val callback: Function0<Unit>,
    val caseId: Int

) : Function0<Unit> {
    override fun invoke() {
        when (caseId) {
            0 -> {
                focusManager.clearFocus()
                callback.invoke()
            }
            else -> {
                focusManager.clearFocus()
                callback.invoke()
            }
        }
    }
}
