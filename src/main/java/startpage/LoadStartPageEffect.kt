/*
 * Builds a coroutine block that hides the given bottom sheet; hide suspends while the sheet
 * animates closed.
 */
package startpage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal fun LoadStartPageEffect(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
   sheetState.hide()
}
