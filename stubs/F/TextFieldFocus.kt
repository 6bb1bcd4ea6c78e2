// Stands in for the R8-renamed androidx.compose.foundation.text internals that the focus lambda F.A_2 touches (internal in
// the library, so held here): J0_2 = LegacyTextFieldState (b() = hasFocus, f = its hasFocus state, d() = layoutResult),
// K0_2 = TextLayoutResultProxy, a0_2 = CoreTextFieldKt's private startInputSession (l) and endInputSession (i), z_2 = the
// launched block that brings the selection end into view, and FocusState.a() = isFocused.
package F

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun FocusState.a(): Boolean = isFocused

class J0_2 internal constructor(internal val real: LegacyTextFieldState) {
    class HasFocusState internal constructor(private val state: LegacyTextFieldState) {
        fun setValue(value: Boolean) {
            state.hasFocus = value
        }
    }

    /**
     * This holder only writes, while LegacyTextFieldState keeps hasFocus in a MutableState that
     * can also be read and observed; reads go through b().
     */
    @JvmField
    val f = HasFocusState(real)

    fun b(): Boolean = real.hasFocus

    /**
     * Each call wraps the proxy in a new K0_2, so two results are never the same object, unlike
     * layoutResult, which hands back one proxy.
     */
    fun d(): K0_2? = real.layoutResult?.let { K0_2(it) }
}

class K0_2 internal constructor(internal val real: TextLayoutResultProxy)

object a0_2 {
    @JvmStatic
    fun l(service: TextInputService, state: J0_2, value: TextFieldValue, options: ImeOptions, mapping: OffsetMapping) {
        val real = state.real
        real.inputSession = TextFieldDelegate.onFocus(service, value, real.processor, options, real.onValueChange, real.onImeActionPerformed)
        Snapshot.withoutReadObservation {
            val layoutResult = real.layoutResult ?: return@withoutReadObservation
            val session = real.inputSession ?: return@withoutReadObservation
            val coordinates = real.layoutCoordinates ?: return@withoutReadObservation
            TextFieldDelegate.notifyFocusedRect(value, real.textDelegate, layoutResult.value, coordinates, session, real.hasFocus, mapping)
        }
    }

    @JvmStatic
    fun i(state: J0_2) {
        val real = state.real
        real.inputSession?.let { TextFieldDelegate.onBlur(it, real.processor, real.onValueChange) }
        real.inputSession = null
    }
}

@Suppress("UNUSED_PARAMETER")
fun z_2(
    requester: BringIntoViewRequester,
    value: TextFieldValue,
    state: J0_2,
    layout: K0_2,
    mapping: OffsetMapping,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    requester.bringSelectionEndIntoView(value, state.real.textDelegate, layout.real.value, mapping)
}
