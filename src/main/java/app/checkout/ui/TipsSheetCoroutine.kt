package app.checkout.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the tips sheet (launched when its save button is tapped). */
@OptIn(ExperimentalMaterial3Api::class)
class TipsSheetCoroutine(private val tipsSheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tipsSheetState.hide()
    }
}
