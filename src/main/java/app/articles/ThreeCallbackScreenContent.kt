package app.articles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.cart.CartScreenContent
import app.cart.invoke
import app.compose.screenViewModel
import app.ui.button.AppButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cart.actions.UpsellGroups
import app.compose.runComposable
import app.data.network.HttpClientProvider
import app.result.Outcome
import app.ui.navigation.NavigationIcon
import app.ui.topbar.TopBar
import articles.UpsellGroupDto
import org.koin.core.context.GlobalContext
import screens.ScreenContents
import upsell.UpsellArgs
import upsell.UpsellCallbacks
import upsell.UpsellViewModel
import app.ui.nav.ArticleDetailsNavFunction
import app.ui.nav.arg

/** The three-callback route content of the articles (kind 0) and the upsell (kind 1); the argument types pick it. */
class ThreeCallbackScreenContent private constructor(
    private val kind: Int,
    private val onBack: () -> Unit,
    private val second: Function<*>,
    private val toDetails: ArticleDetailsNavFunction,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The articles: back, an article's details, the cart (with the route's app-link id). */
    constructor(onBack: () -> Unit, toDetails: ArticleDetailsNavFunction, toCart: (String?) -> Unit) : this(0, onBack, toCart, toDetails)

    /** The upsell: close, the navigation result, an article's details. */
    constructor(onClose: () -> Unit, onResult: (Any?) -> Unit, toDetails: ArticleDetailsNavFunction) : this(1, onClose, onResult, toDetails)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = runComposable(composer) {
        when (kind) {
            0 -> {
                // The articles (J36): the articles view model's sections and the selected one's articles, loaded from the
                // backend; an article opens its details in the route's menu, the button the cart.
                val vm = screenViewModel<ArticlesViewModel>()
                val state by vm.stateFlow.collectAsState()
                Column {
                    TopBar(state.placeName, navigationIcon = NavigationIcon.Up, onNavigationClick = onBack)
                    state.sections?.let { CartScreenContent(0, it, vm::selectSection).invoke() }
                    state.articles?.forEach { article ->
                        Text(listOfNotNull(article.name, article.price).joinToString("  "), Modifier.clickable {
                            toDetails(entry.arg("menuId"), article.id, null, true, true, entry.arguments?.getString("bannerInfo"),
                                entry.arguments?.getString("eatHereNodeResourceId"), entry.arg("deliveryMethodValue"),
                                entry.arguments?.getString("initiatedFromAppLinkId"))
                        }.padding(16.dp))
                    }
                    AppButton("Cart", Modifier.fillMaxWidth().padding(16.dp),
                        onClick = { (second as (String?) -> Unit)(entry.arguments?.getString("initiatedFromAppLinkId")) })
                }
            }
            else -> {
                // The upsell (J41): the articles frequently bought with the route's article, from the backend; one taken opens its details.
                val menuId = entry.arg("menuId")
                val vm = viewModel { UpsellViewModel(UpsellArgs(entry.arg("articleId"))) { id -> frequentlyBought(menuId, id) } }
                LaunchedEffect(vm) { vm.load() }
                val state by vm.stateFlow.collectAsState()
                Column {
                    TopBar("", navigationIcon = NavigationIcon.Close, onNavigationClick = onBack)
                    ScreenContents.UpsellScreen(state, object : UpsellCallbacks {
                        override fun onAccept(articleId: String) {
                            toDetails(menuId, articleId, null, true, false, entry.arguments?.getString("bannerInfo"),
                                entry.arguments?.getString("eatHereNodeResourceId"), entry.arg("deliveryMethodValue"),
                                entry.arguments?.getString("initiatedFromAppLinkId"))
                        }
                        override fun onQuantityChange(quantity: Int) = Unit
                        override fun onDecline() = onBack()
                    }, Modifier, currentComposer, 0)
                }
            }
        }
    }

    /** The ids of the articles in [menuId]'s upsell groups for [articleId]; a failed load throws. */
    private suspend fun frequentlyBought(menuId: String, articleId: String): List<String> =
        when (val o = GlobalContext.get().get<HttpClientProvider>().get<List<UpsellGroupDto>>(UpsellGroups(menuId, articleId).path()).outcome()) {
            is Outcome.Success -> o.value.flatMap { group -> group.articles.map { it.id } }
            is Outcome.Failure -> throw IllegalStateException("Upsell groups of $articleId: ${o.error}")
        }
}
