/*
 * Captures every argument of an input text field and draws InputTextField with them when invoked
 * inside a composition. The constructor holds the values and the composable invoke forwards them,
 * so the field's look and behaviour are fixed when the instance is built. Because value is a
 * read-only property, showing new text means building a new instance. Any edits reach the caller
 * only through onValueChange.
 */
package app.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Nullable slots such as label, maxLines and onTextLayout are kept as given, including null.
 */
class InputTextFieldContent(
  private val value: String,
  private val onValueChange: (String) -> Unit,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val readOnly: Boolean,
  private val textStyle: TextStyle,
  private val label: (@Composable () -> Unit)?,
  private val placeholder: (@Composable () -> Unit)?,
  private val leadingIcon: (@Composable () -> Unit)?,
  private val trailingIcon: (@Composable () -> Unit)?,
  private val supportingText: (@Composable () -> Unit)?,
  private val singleLine: Boolean,
  private val visualTransformation: VisualTransformation,
  private val keyboardOptions: KeyboardOptions,
  private val keyboardActions: KeyboardActions,
  private val isError: Boolean,
  private val maxLines: Int?,
  private val onTextLayout: ((TextLayoutResult) -> Unit)?,
  private val minLines: Int,
  private val interactionSource: MutableInteractionSource,
  private val shape: Shape,
  private val colors: TextFieldColors,
) {
  @Composable
  operator fun invoke() {
    // Each of the 22 stored values is passed by name to the parameter of the same name, with
    // nothing changed or defaulted.
    InputTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = modifier,
      enabled = enabled,
      readOnly = readOnly,
      textStyle = textStyle,
      label = label,
      placeholder = placeholder,
      leadingIcon = leadingIcon,
      trailingIcon = trailingIcon,
      supportingText = supportingText,
      singleLine = singleLine,
      visualTransformation = visualTransformation,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      isError = isError,
      maxLines = maxLines,
      onTextLayout = onTextLayout,
      minLines = minLines,
      interactionSource = interactionSource,
      shape = shape,
      colors = colors,
    )
  }
}
