/*
 * Waits 250 ms, then hides the sheet; hide suspends until its animation ends or is cancelled.
 */
package app.checkout.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
class RefreshAfterDelay(
    val refreshable: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(250)
        refreshable.hide()
    }
}
