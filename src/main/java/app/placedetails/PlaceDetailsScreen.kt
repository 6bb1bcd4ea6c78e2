package app.placedetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.compose.screenViewModel
import app.delivery.screen.DeliveryScreen
import app.ui.rows.SelectionRow

/**
 * The place-details route's screen (compiled form): the place-details view model from Koin and its
 * eat-here choice ([DeliveryScreen]); a tapped root option becomes the selected one, a retry
 * refreshes the details; a [NavigateToMenus] event opens the place's menus through [toMenus].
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
    val onRootOptionSelect = MenuFunctionReference(1, viewModel, DeliveryViewModel::class.java, "onDeliveryRootOptionClick",
        "onDeliveryRootOptionClick(Lapp/ui/rows/SelectionRow;)V", 0, 0)
    DeliveryScreen(state, { row: SelectionRow -> onRootOptionSelect(row) }, viewModel::refreshDetails, modifier, currentComposer, 0)
}

/** The place-details screen under the two callbacks the shared route content hands it (no back action). */
fun PlaceDetailsScreen(signInStatus: Function<*>, toMenus: app.nav.graph.NavigationHandler, modifier: Modifier?, composer: Composer?, changed: Int) =
    PlaceDetailsScreen({}, signInStatus, toMenus, signInStatus, modifier, composer, changed)
