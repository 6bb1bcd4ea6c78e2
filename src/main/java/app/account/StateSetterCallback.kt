/*
 * Writes an incoming value into the one captured MutableState after casting it to the type the
 * chosen id expects, so a value of another type throws and leaves the state as it was. Most ids
 * return Unit; id 4 and the fallback branch return something else.
 */
package app.account

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.main.ArticleDetails
import app.motion.animation.BitmapDisposable
import startpage.SheetContentType

// Shared setter lambda; classId selects which value type is written into the captured state.
class StateSetterCallback(state: MutableState<Any?>, classId: Int) : Function1<Any?, Any?> {
    @JvmField val classId: Int = classId
    @JvmField val state: MutableState<Any?> = state

    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                state.value = value as String
                return Unit
            }
            1 -> {
                state.value = value as String
                return Unit
            }
            2 -> {
                state.value = value as String
                return Unit
            }
            3 -> {
                state.value = value as ArticleDetails
                return Unit
            }
            4 -> {
                // Id 4 ignores its argument, clears the state, and returns a new BitmapDisposable
                // built over the same state with id 5.
                state.value = null
                return BitmapDisposable(state, 5)
            }
            5 -> {
                state.value = value as IntSize
                return Unit
            }
            6 -> {
                state.value = value as String
                return Unit
            }
            7 -> {
                state.value = value as Boolean
                return Unit
            }
            8 -> {
                state.value = value as String
                return Unit
            }
            9 -> {
                state.value = value as String
                return Unit
            }
            10 -> {
                state.value = value as String
                return Unit
            }
            11 -> {
                state.value = value as SheetContentType
                return Unit
            }
            else -> {
                // Ids 12 and up, and negatives, land here: only an EndToStart swipe sets the state
                // to false and returns true; any other value leaves the state untouched and
                // returns false.
                val dismissValue = value as SwipeToDismissBoxValue
                var dismissed = false
                if (dismissValue == SwipeToDismissBoxValue.EndToStart) {
                    state.value = false
                    dismissed = true
                }
                return dismissed
            }
        }
    }
}
