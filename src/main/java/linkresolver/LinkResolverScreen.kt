/*
 * Shows a centered spinner while the view model resolves the link and calls one of the navigation
 * callbacks.
 */
package linkresolver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import app.compose.runComposable

/** The qr_resolver_route screen: a progress indicator while the link is resolved, once, to its route. */
fun LinkResolverScreen(
    onFailToResolve: Function1<*, *>,
    navigateToPlaces: Function0<*>,
    navigateToPlaceDetail: Function4<*, *, *, *, *>,
    navigateToMenus: Function5<*, *, *, *, *, *>,
    navigateToArticles: Function6<*, *, *, *, *, *, *>,
    navigateToMenuSections: Function6<*, *, *, *, *, *, *>,
    viewModel: LinkResolverViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    // A passed-in model takes precedence; otherwise one is created in the route's view-model
    // store, with the link read from its saved state.
    val model = viewModel ?: composeViewModel { LinkResolverViewModel(createSavedStateHandle()) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    // Keyed on the model, so recomposition does not start the lookup again; resolve also ignores
    // repeated calls.
    LaunchedEffect(model) {
        model.resolve(onFailToResolve, navigateToPlaces, navigateToPlaceDetail, navigateToMenus, navigateToArticles, navigateToMenuSections)
    }
}
