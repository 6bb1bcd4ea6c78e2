package app.input

import androidx.compose.runtime.MutableState

/**
 * The code field's value change: keeps the typed [code][codeState], marks whether there is text to
 * apply ([editState]; an empty code disables Apply) and clears the error.
 */
class CodeChangeHandler(
    private val codeState: MutableState<Any?>,
    private val editState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        codeState.value = text
        editState.value = text.isNotEmpty()
        errorState.value = null
    }
}
