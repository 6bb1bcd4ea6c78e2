/*
 * Shows the menu-sections route. The view model's state flow feeds a stateless scaffold with a top
 * bar, an optional error text, a spinner and the section list. A tapped section id is combined
 * with the view model's menu id and with the route arguments, which are read from the back stack
 * entry that owns the view models. All of this is then forwarded to toArticles.
 */
package app.menu.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.compose.screenViewModel
import app.placedetails.ScreenComposables
import app.ui.topbar.TopBar

/**
 * The menu-sections route's screen (explicit composer): the view model from Koin, the top bar with the menu's name
 * and back, its sections' rows (SectionList); a tapped section opens the articles at that section, with the route's
 * own delivery method, eat-here node and place name.
 */
fun MenuSectionsScreen(
    onBack: () -> Unit,
    toArticles: (String, String?, String, String?, String, String?) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    // The view model is resolved within this composition, so the state collected below comes from
    // that same instance.
    val viewModel = screenViewModel<MenuSectionsViewModel>()
    // Each new state emitted by the flow triggers a recomposition of the content.
    val state by viewModel.stateFlow.collectAsState()
    // The arguments are only available when the view-model store owner is a NavBackStackEntry.
    // Otherwise they are null, so the delivery method and place name fall back to "" and the
    // eat-here node to null.
    val args = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    // The menu id comes from menuArgs rather than the route bundle, and the app-link argument is
    // always passed as null.
    MenuSectionsContent(state, onBack, { sectionId ->
        toArticles(
            viewModel.menuArgs.menuId, sectionId, args?.getString("deliveryMethodValue") ?: "",
            args?.getString("eatHereNodeResourceId"), args?.getString("placeName") ?: "", null,
        )
    }, modifier ?: Modifier)
}

@Composable
private fun MenuSectionsContent(state: MenuSectionsState, onBack: () -> Unit, onSectionClick: (String) -> Unit, modifier: Modifier) {
    // The menu's name titles the top bar, and its navigation click calls onBack.
    Scaffold(modifier, topBar = { TopBar(state.menuName, onNavigationClick = onBack) }) { padding ->
        Column(Modifier.padding(padding).fillMaxWidth()) {
            // The error text does not replace the list: the sections are still drawn under it.
            state.error?.let { Text(it, Modifier.padding(16.dp)) }
            // The spinner is likewise shown together with the error and list, not instead of them.
            if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
            // SectionList takes the explicit composer with changed set to 0, so none of its
            // arguments are treated as unchanged.
            ScreenComposables.SectionList(state, Modifier, onSectionClick, currentComposer, 0)
        }
    }
}
