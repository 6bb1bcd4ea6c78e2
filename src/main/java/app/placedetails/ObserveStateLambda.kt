/*
 * Hides the sheet and suspends until it finishes; the scope argument is unused.
 */
package app.placedetails

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ObserveStateLambda(
    private val sheetState: SheetState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
