/*
 * Provides the app's outlined text field and its colour sets in a form callable with an explicit
 * composer, and two small composables for the checkout code row and field labels. Every member of
 * TextFields hands its work to runComposable on the given composer. The colour getters assign
 * their result inside that block and read it afterwards, so they rely on the block having run
 * before runComposable returns. OutlinedField turns the caller's bitmask of omitted parameters
 * into the defaults OutlinedTextField would use. CodeApplyButton picks its label and enabled state
 * from two flags, and FieldLabel colours both of its lines alike.
 */
package ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.composableAs
import app.compose.runComposable

/** The app's outlined text field, in the explicit-composer form its callers use, and its two colour sets. */
object TextFields {
    /** Colours of a field holding an applied code: its disabled look keeps the normal text colour. */
    @JvmStatic
    fun appliedColors(composer: Composer?): TextFieldColors {
        // Nullable only because it is assigned inside the lambda; if the block has not run by the
        // return, the `!!` throws NullPointerException.
        var colors: TextFieldColors? = null
        runComposable(composer) {
            // MaterialTheme.colorScheme is read inside the block because it needs a composition;
            // only the disabled text colour differs from the defaults.
            colors = OutlinedTextFieldDefaults.colors(disabledTextColor = MaterialTheme.colorScheme.onSurface)
        }
        return colors!!
    }

    /** The field's usual colours. */
    @JvmStatic
    fun defaultColors(composer: Composer?): TextFieldColors {
        var colors: TextFieldColors? = null
        // Same capture-and-return pattern as appliedColors, with every colour left at its default.
        runComposable(composer) { colors = OutlinedTextFieldDefaults.colors() }
        return colors!!
    }

    /**
     * OutlinedTextField with its slots as composable lambdas; bit n of [default] set
     * means parameter n was left out (its default applies).
     */
    @JvmStatic
    fun OutlinedField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        prefix: Any?, suffix: Any?, maxLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        colors: TextFieldColors?, composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = runComposable(composer) {
        // Infix `and` binds tighter than `==`, so this is (default and (1 shl bit)) == 0. For
        // example, with default = 4 only bit 2 is set: given(2) is false and the modifier falls
        // back to Modifier, while given(3) is true and enabled is passed through.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // A slot whose bit is set, or whose lambda is null, becomes null, which OutlinedTextField
        // draws as no slot; otherwise composableAs casts the lambda to a composable.
        fun slot(bit: Int, lambda: Any?): (@Composable () -> Unit)? =
            if (given(bit) && lambda != null) composableAs<@Composable () -> Unit>(lambda) else null
        // Arguments are named, so the bit numbers need not match the order of passing: prefix and
        // suffix are bits 16 and 17, though supportingText is 10. Object parameters fall back to
        // their default when omitted or null, Booleans and maxLines only when omitted, and
        // interactionSource is passed through even when it is null.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (given(2) && modifier != null) modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = if (given(4)) readOnly else false,
            textStyle = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current,
            label = slot(6, label),
            placeholder = slot(7, placeholder),
            leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon),
            prefix = slot(16, prefix),
            suffix = slot(17, suffix),
            supportingText = slot(10, supportingText),
            isError = if (given(11)) isError else false,
            visualTransformation = if (given(12) && visualTransformation != null) visualTransformation else VisualTransformation.None,
            keyboardOptions = if (given(13) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
            keyboardActions = if (given(14) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
            singleLine = if (given(15)) singleLine else false,
            maxLines = if (given(18)) maxLines else Int.MAX_VALUE,
            interactionSource = if (given(19)) interactionSource else null,
            shape = if (given(20) && shape != null) shape else OutlinedTextFieldDefaults.shape,
            colors = if (given(21) && colors != null) colors else OutlinedTextFieldDefaults.colors(),
        )
    }
}

/** The code row's button: "Remove" for an applied code, else "Apply", enabled once there is text or a code to remove. */
@Composable
fun CodeApplyButton(modifier: Modifier, onClick: () -> Unit, edited: Boolean, applied: Boolean) {
    // The button is enabled when either flag is true: applied = true with edited = false still
    // enables it, so an applied code can be removed; both false disables "Apply".
    androidx.compose.material3.Button(onClick, modifier, enabled = edited || applied) {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(if (applied) app.checkout.ui.R.string.checkout_code_remove else app.checkout.ui.R.string.checkout_code_apply),
        )
    }
}

/** A field's label: [label] over [text], in the error colour while [showError]. */
@Composable
fun FieldLabel(label: String?, text: String, showError: Boolean) {
    // Color.Unspecified lets each Text take its colour from its style or the surrounding content
    // colour.
    val color = if (showError) MaterialTheme.colorScheme.error else androidx.compose.ui.graphics.Color.Unspecified
    androidx.compose.foundation.layout.Column {
        // With a null label, only the supporting text line is drawn.
        if (label != null) androidx.compose.material3.Text(label, color = color)
        androidx.compose.material3.Text(text, color = color, style = MaterialTheme.typography.bodySmall)
    }
}
