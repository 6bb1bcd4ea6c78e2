/*
 * Handles a text field's keyboard action by ignoring the scope argument and acting only through
 * the captured FocusManager, either dropping focus or advancing it one field down, with the choice
 * fixed at construction.
 */
package app.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// Shared keyboard action; classId selects between clearing focus and moving it down.
class FocusActionCallback(focusManager: FocusManager, classId: Int) : Function1<KeyboardActionScope, Unit> {
    @JvmField val classId: Int = classId
    @JvmField val focusManager: FocusManager = focusManager

    override fun invoke(scope: KeyboardActionScope) {
        // Ids 1, 3 and 6 move focus down; 0, 2, 4, 5 and every other id clear it.
        when (classId) {
            0 -> focusManager.clearFocus()
            1 -> focusManager.moveFocus(FocusDirection.Down)
            2 -> focusManager.clearFocus()
            3 -> focusManager.moveFocus(FocusDirection.Down)
            4 -> focusManager.clearFocus()
            5 -> focusManager.clearFocus()
            6 -> focusManager.moveFocus(FocusDirection.Down)
            else -> focusManager.clearFocus()
        }
    }
}
