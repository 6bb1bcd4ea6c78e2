// Stands in for the R8-renamed androidx.compose.foundation.text.KeyboardOptions $default constructor:
// capitalization, keyboard type and IME action unboxed to their int values, the auto-correct argument
// pruned by R8 (false when passed, true when left at its default) and the $default mask.
@file:JvmName("d0_2")

package F

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

fun d0_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    val defaults = KeyboardOptions.Default
    val capitalizations = listOf(KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)
    val types = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )
    val actions = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
    return KeyboardOptions(
        capitalization = if (mask and 1 != 0) defaults.capitalization else capitalizations[capitalization],
        autoCorrectEnabled = mask and 2 != 0,
        keyboardType = if (mask and 4 != 0) defaults.keyboardType else types[keyboardType],
        imeAction = if (mask and 8 != 0) defaults.imeAction else actions[imeAction],
    )
}
