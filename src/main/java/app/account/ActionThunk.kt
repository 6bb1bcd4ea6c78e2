/*
 * Packs one of three actions into a no-argument function, chosen by kind, that reads its inputs
 * from Compose MutableState holders when it runs rather than when it is built. Kind 0 and every
 * kind other than 1 forward the three states, in stored order, to a details callback. Kind 1
 * drives a code-entry field and clears an applied code before it reports the click.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import profile.AuthCallbacks
import ui.components.ComposeHelpers

class ActionThunk(
    val callbacks: Any?,
    val stateDelegate: MutableState<Any?>,
    val valueDelegate: MutableState<Any?>,
    val extraDelegate: MutableState<Any?>,
    val kind: Int, // selects which action invoke() runs
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Each of the three states must hold a non-null String when the action runs,
                // because the casts below throw otherwise; the same holds for the AuthCallbacks
                // branch.
                val cbs = callbacks as ReloadListener
                val nameValue by stateDelegate
                val phoneNumberValue by valueDelegate
                val countryCodeValue by extraDelegate
                cbs.onDetails(nameValue as String, phoneNumberValue as String, countryCodeValue as String)
            }

            1 -> {
                val callActionClick = callbacks as (String) -> Unit
                var isCodeApplied by stateDelegate
                var inputText by valueDelegate
                var errorText by extraDelegate
                // The applied flag comes from the same state that isCodeApplied delegates to. When
                // it is set, the callback reads inputText again after it has been cleared, so it
                // receives "" rather than the old code.
                if (ComposeHelpers.getBooleanValue(stateDelegate)) {
                    // an applied code is removed before the click is reported
                    inputText = ""
                    isCodeApplied = false
                    errorText = null
                    callActionClick(inputText as String)
                } else {
                    callActionClick(inputText as String)
                }
            }

            else -> {
                val cbs = callbacks as AuthCallbacks
                val nameValue by stateDelegate
                val phoneNumberValue by valueDelegate
                val countryCodeValue by extraDelegate
                cbs.onSaveDetails(nameValue as String, phoneNumberValue as String, countryCodeValue as String)
            }
        }
    }
}
