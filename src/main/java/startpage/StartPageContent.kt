/*
 * Chooses what the start page scaffold shows from the current State and wires the modal bottom
 * sheet to shared mutable states. The sheet opens only when sheetVisible is true. Its content type
 * is held in promotedSheetState so the body and the sheet agree on what to display.
 */
package startpage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.ErrorScreen
import home.StartPageBody
import kotlinx.coroutines.CoroutineScope
import progress.LoadingView

// Scaffold content: error view, loading indicator, or the start page with its optional bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
internal fun StartPageContent(
   state: State,
   viewModel: StartPageViewModel,
   sheetVisible: MutableState<Boolean>,
   navigator: () -> Unit,
   appState: () -> Unit,
   sheetState: SheetState,
   promotedSheetState: MutableState<SheetContentType>,
   scope: CoroutineScope
): @Composable (PaddingValues) -> Unit = { paddingValues ->
   if (state.error != null) {
      // The error is checked first, so a load error wins even while isLoading is still true; retry
      // calls reload.
      ErrorScreen.Content(
         modifier = Modifier.padding(paddingValues),
         message = state.error,
         onRetry = viewModel::reload
      )
   } else if (state.isLoading) {
      LoadingView(true)
   } else {
      // The body can open the sheet and pick its content; remember keeps the same content-setter
      // lambda across recompositions.
      StartPageBody(
         state,
         { sheetVisible.value = true },
         viewModel,
         navigator,
         appState,
         Modifier.fillMaxSize(),
         remember { { content: SheetContentType -> promotedSheetState.value = content } }
      )
      // The sheet is composed only while visible; a dismiss request just clears the flag.
      if (sheetVisible.value) {
         ModalBottomSheet(
            onDismissRequest = { sheetVisible.value = false },
            sheetState = sheetState
         ) {
            // Scope and sheetState are passed so the sheet content can animate itself closed.
            StartPageSheetContent(state, scope, sheetState, sheetVisible, viewModel, promotedSheetState)
         }
      }
   }
}
