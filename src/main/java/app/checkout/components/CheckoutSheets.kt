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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.model.Money
import se.lordatra.bstl.R

/** The checkout's bottom-sheet bodies. */
object CheckoutSheets {
    /**
     * The custom tip sheet (compiled form): the order's [subtotal], the tip field (each edit to [onTipInput]), the
     * tip error, the submit button ([onSubmit]) and close ([onHide]).
     */
    fun FeedbackForm(
        subtotal: Money?, tipErrorText: String?, onTipInput: (String) -> Unit, onSubmit: (Unit) -> Unit,
        onHide: () -> Unit, modifier: Modifier?, composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        val input = remember { mutableStateOf("") }
        Column((modifier ?: Modifier).padding(16.dp)) {
            Text(stringResource(R.string.tip_title))
            subtotal?.let { Text(it.format()) }
            OutlinedTextField(input.value, { input.value = it; onTipInput(it) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), isError = tipErrorText != null,
                supportingText = tipErrorText?.let { { Text(it) } })
            Row {
                TextButton(onHide) { Text(stringResource(R.string.close)) }
                Button({ onSubmit(Unit) }, enabled = tipErrorText == null && input.value.isNotEmpty()) { Text(stringResource(R.string.save)) }
            }
        }
    }
}
