/*
 * Each call returns a new Compose mutable state for one optional string: kinds 1 to 3 turn null
 * into an empty string, kind 6 holds whether the value is non-null.
 */
package app.checkout.ui

import androidx.compose.runtime.mutableStateOf

class ValueSupplier(private val value: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(value)
        1 -> mutableStateOf(value ?: "")
        2 -> mutableStateOf(value ?: "")
        3 -> mutableStateOf(value ?: "")
        4 -> mutableStateOf(value)
        5 -> mutableStateOf(value)
        6 -> mutableStateOf(value != null)
        else -> mutableStateOf(value)
    }
}
