package app.menu.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.compose.screenViewModel

/**
 * The menu-sections route's screen (compiled form): the view model from Koin, the menu's name with a
 * back action, its sections; a tapped section opens the articles at that section, with the route's
 * own delivery method, eat-here node and place name.
 */
fun MenuSectionsScreen(
    onBack: () -> Unit,
    toArticles: (String, String?, String, String?, String, String?) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val viewModel = screenViewModel<MenuSectionsViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val args = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    MenuSectionsContent(state, onBack, { sectionId ->
        toArticles(
            viewModel.menuArgs.menuId, sectionId, args?.getString("deliveryMethodValue") ?: "",
            args?.getString("eatHereNodeResourceId"), args?.getString("placeName") ?: "", null,
        )
    }, modifier ?: Modifier)
}

@Composable
private fun MenuSectionsContent(state: MenuSectionsState, onBack: () -> Unit, onSectionClick: (String) -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        TextButton(onClick = onBack) { Text("←  " + state.menuName, style = MaterialTheme.typography.titleLarge) }
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        LazyColumn {
            items(state.sections, key = { it.id }) { section ->
                Text(section.name, Modifier.fillMaxWidth().clickable { onSectionClick(section.id) }.padding(16.dp))
            }
        }
    }
}
