/*
 * Handles a text change by first notifying onValueChange, then storing the text. When a limit is
 * set, it also updates the exceeded flag and reports it.
 */
package app.ui.input

import androidx.compose.runtime.MutableState

class CharLimitChangeHandler(
  private val onValueChange: (String) -> Unit,
  private val inputTextState: MutableState<String>,
  private val charLimit: Int?,
  private val onCharLimitExceeded: ((Boolean) -> Unit)?,
  private val isCharLimitExceededState: MutableState<Boolean>,
) : (String) -> Unit {
  override fun invoke(it: String) {
    onValueChange(it)
    inputTextState.value = it

    // check limit
    charLimit?.let { limit ->
      isCharLimitExceededState.value = it.length > limit
      onCharLimitExceeded?.invoke(isCharLimitExceededState.value)
    }
  }
}
