/*
 * After 250 ms, starts the timer first and only then sets isShown, so observers see it already
 * running.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowAfterDelay(val timer: Timer, val isShown: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(250)
        timer.start()
        isShown.value = true
    }
}
