/*
 * Handles a text field's focus events and acts only when the incoming focus differs from
 * textState.b(), so a repeated event with the same focus does nothing. It first stores the new
 * flag. If an input service exists, it calls a0_2.l when textState.b() then reports focus and the
 * field is enabled and not read-only, and a0_2.i otherwise. On gaining focus with a layout result
 * available, it launches z_2 in scope A.
 */
package F

import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.focus.FocusState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.launch

/** Reacts to focus changes of a text field: updates the focus flag and starts or stops input. */
class A_2(
    state: J0_2,
    service: TextInputService?,
    enabled: Boolean,
    readOnly: Boolean,
    fieldValue: TextFieldValue,
    options: ImeOptions,
    mapping: OffsetMapping,
    manager: H.L_2,
    scope: kotlinx.coroutines.CoroutineScope,
    requester: BringIntoViewRequester,
) : (Any?) -> Any? {
    val a: J0_2 = state
    val b: TextInputService? = service
    val c: Boolean = enabled
    val d: Boolean = readOnly
    val e: TextFieldValue = fieldValue
    val f: ImeOptions = options
    val y: OffsetMapping = mapping
    val z: H.L_2 = manager
    val A: kotlinx.coroutines.CoroutineScope = scope
    val B: BringIntoViewRequester = requester

    override fun invoke(p1: Any?): Any? {
        val focusState = p1 as FocusState
        val textState = this.a
        if (textState.b() != focusState.a()) {
            val focused: Boolean = focusState.a()
            textState.f.setValue(focused)
            val inputService = this.b
            if (inputService != null) {
                if (textState.b() && c && !d) {
                    a0_2.l(inputService, textState, this.e, f, this.y)
                } else {
                    a0_2.i(textState)
                }
                if (focusState.a()) {
                    val layoutResult: K0_2? = textState.d()
                    if (layoutResult != null) {
                        val bringIntoView = z_2(B, this.e, this.a, layoutResult, this.y, null)
                        A.launch(block = bringIntoView)
                    }
                }
            }
            // This step runs even when there is no input service.
            if (!focusState.a()) {
                z.g(null)
            }
        }
        return Unit
    }
}
