package app.checkout.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.runComposable

/** The code field's keyboard Done: submits the typed code unless it is empty. */
class CodeSubmitAction(
    private val kind: Int,
    private val codeState: MutableState<Any?>,
    private val onSubmit: (String) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val code = codeState.value as String
        if (code.isNotEmpty()) onSubmit(code)
    }
}

/** The code field's supporting text: the error message, when there is one. */
class SupportingTextContent(private val applied: Boolean, private val errorMessage: String?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        if (errorMessage != null) Text(errorMessage, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * The code field's trailing icon: a warning while [isError]; otherwise, while there is text, a
 * clear button that empties the field and hands "" to [onValueChange].
 */
class TrailingIconContent(
    private val isError: Boolean,
    private val codeState: MutableState<Any?>,
    private val editState: MutableState<Any?>,
    private val onValueChange: (String) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        if (isError) {
            Icon(Icons.Filled.Warning, null, tint = MaterialTheme.colorScheme.error)
        } else if ((codeState.value as String).isNotEmpty()) {
            IconButton({
                codeState.value = ""
                editState.value = false
                onValueChange("")
            }) { Icon(Icons.Filled.Clear, null) }
        }
    }
}
