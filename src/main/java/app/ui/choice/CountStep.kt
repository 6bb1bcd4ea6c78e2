/*
 * Adjusts a shared Compose int state by one on each call, then passes the new value to
 * onCountChange, so the callback sees the count after the change.
 */
package app.ui.choice

import androidx.compose.runtime.MutableIntState

class CountStep(
    val onCountChange: (Int) -> Unit,
    val count: MutableIntState,
    val mode: Int,
) : () -> Unit {
    // Mode 0 decrements the count, any other mode increments it
    override operator fun invoke() {
        when (mode) {
            0 -> { count.intValue = count.intValue - 1; onCountChange(count.intValue) }
            else -> { count.intValue = count.intValue + 1; onCountChange(count.intValue) }
        }
    }
}
