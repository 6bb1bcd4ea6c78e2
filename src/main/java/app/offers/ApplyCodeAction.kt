package app.offers

import androidx.compose.runtime.MutableState

/**
 * The code row's button: an applied code is cleared (the field empties and [onSubmit] gets ""),
 * otherwise the typed code is submitted.
 */
class ApplyCodeAction(
    private val onSubmit: (String) -> Unit,
    private val appliedState: MutableState<Any?>,
    private val codeState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (appliedState.value as Boolean) {
            codeState.value = ""
            errorState.value = null
            onSubmit("")
        } else {
            onSubmit(codeState.value as String)
        }
    }
}
