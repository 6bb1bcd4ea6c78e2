package app.checkout.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkout.ui.InputCallbacks
import app.checkout.ui.SheetActionHandler
import app.compose.runComposable
import app.model.Money
import se.lordatra.bstl.R

/** The checkout's bottom-sheet bodies. */
object CheckoutSheets {
    /**
     * The custom tip sheet: the order's [subtotal], the tip field (InputCallbacks kind 2: at most five
     * characters, each edit to [onTipInput]), the tip error, the submit button (SheetActionHandler kind 1: focus
     * cleared, then [onSubmit] gets the parsed amount, an Int or null) and close ([onHide]).
     */
    fun FeedbackForm(
        subtotal: Money?, tipErrorText: String?, onTipInput: (String) -> Unit, onSubmit: (Unit) -> Unit,
        onHide: () -> Unit, modifier: Modifier?, composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        val input = remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current
        Column((modifier ?: Modifier).padding(16.dp)) {
            Text(stringResource(R.string.tip_title))
            subtotal?.let { Text(it.format()) }
            OutlinedTextField(input.value, remember(input, onTipInput) { InputCallbacks(2, input, onTipInput) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), isError = tipErrorText != null,
                supportingText = tipErrorText?.let { { Text(it) } })
            Row {
                TextButton(onHide) { Text(stringResource(R.string.close)) }
                Button(remember(focusManager, onSubmit, input) { SheetActionHandler(focusManager, onSubmit, input) }, enabled = tipErrorText == null && input.value.isNotEmpty()) { Text(stringResource(R.string.save)) }
            }
        }
    }
}
