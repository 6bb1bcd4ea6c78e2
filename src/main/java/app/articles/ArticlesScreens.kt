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
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.account.DialogOf
import app.cart.CartScreenContent
import app.cart.MenuEvent
import app.cart.NavigationHandler
import app.cart.invoke
import app.checkout.BannerStyle
import app.checkout.BannerText
import app.ui.button.AppButton
import articles.ArticleComposables
import se.lordatra.bstl.R

/** The articles list's view model and callbacks: the cart route's (sections and their articles). */
typealias ArticlesViewModel = app.cart.CartViewModel
typealias ArticlesCallbacks = app.cart.CartRouter

/**
 * The articles route's content (explicit composer): the place's name with Up, the sections' tabs, the selected section's
 * banner and articles, and the go-to-cart button with the cart's total (none for an empty cart). Up and system back go
 * through the view model's goBack (it keeps the cart, or asks before clearing it); its events navigate.
 */
fun ArticlesScreenContentComposable(
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    navigateToArticleDetails: ArticleDetailsNavFunction,
    viewModel: ArticlesViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    if (viewModel == null) return@runComposable
    val state by viewModel.stateFlow.collectAsState()
    val handled = remember { mutableStateOf<MenuEvent?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect { event ->
            (event as? MenuEvent)?.let { NavigationHandler(it, onBackClick, navigateToArticleDetails, { onInfoClick() }, handled) }
        }
    }
    BackHandler { viewModel.goBack() }
    Column(Modifier.fillMaxSize()) {
        CartScreenContent(1, state, viewModel).invoke()
        state.sections?.let { ArticleComposables.SectionTabs(it, Modifier, viewModel::selectSection, currentComposer, 0) }
        state.information?.let {
            BannerText(it, Modifier, BannerStyle(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer))
        }
        if (state.loading && state.articles == null) CircularProgressIndicator(Modifier.padding(16.dp))
        state.error?.let {
            Text(it, Modifier.padding(16.dp))
            TextButton(onClick = viewModel::onRetry) { Text(stringResource(R.string.generic_try_again)) }
        }
        LazyColumn(Modifier.weight(1f)) {
            items(state.articles.orEmpty(), key = { it.id }) { article ->
                ArticleComposables.ArticleRow(article, Modifier, viewModel::onArticleClick, currentComposer, 0)
            }
        }
        state.proceedButtonText?.let {
            AppButton(it, Modifier.fillMaxWidth().padding(16.dp), onClick = viewModel::onInfoClick)
        }
    }
    state.dialog?.let { DialogOf(it) }
}

/** The places list (explicit composer): each place of the view model's state opens its details; back when given. */
fun SwipeActionBar(
    onBackClick: (() -> Unit)?,
    navigateToPlaceDetail: (Any?, Any?, Any?, Any?) -> Unit,
    onSearch: (Any?) -> Unit,
    viewModel: app.places.PlacesViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column {
        if (onBackClick != null) TextButton(onClick = onBackClick) { Text(stringResource(R.string.appbar_back)) }
        if (viewModel != null) {
            val state by viewModel.stateFlow.collectAsState()
            state.places.filterIsInstance<places.PlaceItem>().forEach { place ->
                Text(place.name, Modifier.clickable { navigateToPlaceDetail(place.id, place.name, null, null) }.padding(16.dp))
            }
        }
    }
}

/** Three optional composable slots (composable lambdas), one under the other. */
fun NotificationPermissionContent(
    title: ((Any?, Any?) -> Unit)?,
    text: ((Any?, Any?) -> Unit)?,
    actions: ((Any?, Any?) -> Unit)?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column { listOfNotNull(title, text, actions).forEach { it(currentComposer, 0) } }
}
