/*
 * A no-argument action that writes a Boolean MutableState chosen by caseIndex. Cases 2, 5, 7 and 9
 * set true, case 8 flips the value, case 1 writes false only when the value is true, and the rest
 * set false.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

// Updates a sheet or expansion flag; caseIndex selects which update is applied.
class SheetStateAction(val stateDelegate: MutableState<Boolean>, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> stateDelegate.value = false
            1 -> if (stateDelegate.value) stateDelegate.value = false
            2 -> stateDelegate.value = true
            3 -> stateDelegate.value = false
            4 -> stateDelegate.value = false
            5 -> stateDelegate.value = true
            6 -> stateDelegate.value = false
            7 -> stateDelegate.value = true
            8 -> stateDelegate.value = !stateDelegate.value
            // Any index outside 0–9, including a negative one, sets false.
            9 -> stateDelegate.value = true
            else -> stateDelegate.value = false
        }
    }
}
