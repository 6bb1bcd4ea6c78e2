package app.articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.ui.nav.ArticleDetailsNavFunction

/** The articles list's view model and callbacks: the cart route's (sections and their articles). */
typealias ArticlesViewModel = app.cart.CartViewModel
typealias ArticlesCallbacks = app.cart.CartRouter

/** The articles route's content (compiled form): back, the info action, and the view model's state while it loads. */
fun ArticlesScreenContentComposable(
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    navigateToArticleDetails: ArticleDetailsNavFunction,
    viewModel: ArticlesViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column {
        TextButton(onClick = onBackClick) { Text("Back") }
        TextButton(onClick = onInfoClick) { Text("Info") }
        if (viewModel != null) {
            val state by viewModel.stateFlow.collectAsState()
            Text(state.toString(), Modifier.padding(16.dp))
        }
    }
}

/** The places list (compiled form): each place of the view model's state opens its details; back when given. */
fun SwipeActionBar(
    onBackClick: (() -> Unit)?,
    navigateToPlaceDetail: (Any?, Any?, Any?, Any?) -> Unit,
    onSearch: (Any?) -> Unit,
    viewModel: app.places.PlacesViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column {
        if (onBackClick != null) TextButton(onClick = onBackClick) { Text("Back") }
        if (viewModel != null) {
            val state by viewModel.stateFlow.collectAsState()
            state.places.filterIsInstance<places.PlaceItem>().forEach { place ->
                Text(place.name, Modifier.clickable { navigateToPlaceDetail(place.id, place.name, null, null) }.padding(16.dp))
            }
        }
    }
}

/** Three optional composable slots (compiled-form lambdas), one under the other. */
fun NotificationPermissionContent(
    title: ((Any?, Any?) -> Unit)?,
    text: ((Any?, Any?) -> Unit)?,
    actions: ((Any?, Any?) -> Unit)?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column { listOfNotNull(title, text, actions).forEach { it(currentComposer, 0) } }
}
