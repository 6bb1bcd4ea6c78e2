/*
 * A callable that stores a newly typed value in one state holder and passes it to
 * selectPhoneNumber along with the other holder's current value.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

// Kind 0 edits the country code, any other kind edits the phone number
internal class SelectionChangeHandler(
    private val selectPhoneNumber: (String, String) -> Unit,
    private val editedValue: MutableState<String>,
    private val otherValue: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    /**
     * Kind 0 passes the new value as the second argument; any other kind passes it as the first.
     */
    override fun invoke(value: String) = when (kind) {
        0 -> {
            editedValue.value = value
            selectPhoneNumber(
                otherValue.value,
                value
            )
        }
        else -> {
            editedValue.value = value
            selectPhoneNumber(
                value,
                otherValue.value
            )
        }
    }
}
