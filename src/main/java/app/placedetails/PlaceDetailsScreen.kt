package app.placedetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.compose.screenViewModel
import app.account.ComposeLambda

/**
 * The place-details route's screen (explicit composer): the place-details view model from Koin drawn by the place-details
 * screen (ComposeLambda kind 18: the place's delivery methods, the eat-here sheet, [onBack]); a [NavigateToMenus]
 * event opens the place's menus through [toMenus].
 */
fun PlaceDetailsScreen(
    onBack: () -> Unit,
    toArticles: Function<*>,
    toMenus: (String, String, String?, String, String?) -> Unit,
    toMenuSections: Function<*>,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val viewModel = screenViewModel<DeliveryViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect { event ->
            if (event is NavigateToMenus) {
                toMenus(event.placeId, event.placeName, event.eatHereNodeResourceId, event.deliveryMethodValue, event.initiatedFromAppLinkId)
            }
        }
    }
    ComposeLambda(0, 18, state, viewModel, onBack).invoke(currentComposer, 0)
}

/** The place-details screen under the two callbacks the shared route content hands it (no back action). */
fun PlaceDetailsScreen(signInStatus: Function<*>, toMenus: app.nav.graph.NavigationHandler, modifier: Modifier?, composer: Composer?, changed: Int) =
    PlaceDetailsScreen({}, signInStatus, toMenus, signInStatus, modifier, composer, changed)
