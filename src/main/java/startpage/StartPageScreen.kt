package startpage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.core.context.GlobalContext

/**
 * The home route's screen: the start page view model (from Koin, kept by the route's back-stack entry)
 * and its content; [navigator] is the order button, [appState] the user's name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartPageScreen(navigator: () -> Unit, appState: () -> Unit) {
    val viewModel = viewModel { GlobalContext.get().get<StartPageViewModel>() }
    val state by viewModel.stateFlow.collectAsState()
    val sheetVisible = remember { mutableStateOf(false) }
    val sheetType = remember { mutableStateOf(SheetContentType.PROMOTED_CAMPAIGN) }
    val sheetState = rememberModalBottomSheetState()
    Scaffold(content = StartPageContent(state, viewModel, sheetVisible, navigator, appState, sheetState, sheetType, rememberCoroutineScope()))
}
