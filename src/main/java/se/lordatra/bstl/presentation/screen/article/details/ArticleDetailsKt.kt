package se.lordatra.bstl.presentation.screen.article.details

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compose.composableAs
import app.compose.screenViewModel
import app.ui.toast.ToastHost
import app.ui.toast.ToastHostState
import kotlinx.coroutines.launch
import app.navigation.navigateWithArgs

/** The article-details route helpers, under the name the compiled callers use. */
object ArticleDetailsKt {
    /**
     * Declares article_details_route: the details screen of the route's article (its view model from Koin, the
     * arguments its SavedStateHandle); the view model's effects close it ([onBack]), open the upsell ([toUpsell]:
     * menu, article, eat-here node, delivery method, app link) or show a toast; [onUrlClick] opens the allergy page.
     */
    fun articleDetailsScreen(
        builder: NavGraphBuilder, onBack: () -> Unit, onUrlClick: (String) -> Unit, toCart: () -> Unit,
        toUpsell: (String, String, String?, String, String?) -> Unit,
    ) = builder.composable("article_details_route") {
        val vm = screenViewModel<ArticleDetailsViewModel>()
        val state by vm.stateFlow.collectAsState()
        val toasts = remember { ToastHostState() }
        LaunchedEffect(vm) {
            vm.eventsFlow.collect { effect ->
                when (effect) {
                    Effect.Back -> onBack()
                    is GoToUpsell -> toUpsell(effect.menuId, effect.articleId, effect.eatHereNodeResourceId, effect.deliveryMethodValue, effect.initiatedFromAppLinkId)
                    is ArticleDetailsEvent.GoToUpsell -> toUpsell(effect.menuId, effect.articleId, effect.eatHereNodeResourceId, effect.deliveryMethod, effect.initiatedFromAppLinkId)
                    is ShowToast -> launch { toasts.show(effect.toast) }
                }
            }
        }
        val snackbarHost: @Composable () -> Unit = { ToastHost.Content(toasts) }
        ArticleDetailsPreviewSamples.Preview(state, onUrlClick, vm, composableAs(snackbarHost), 0, 0, currentComposer, 0)
    }

    /** Opens article_details_route with the arguments [ArticleDetailsArguments] reads. */
    fun navigateToArticleDetails(
        navController: NavController, menuId: String, articleId: String, cartRowId: String?, actionsEnabled: Boolean,
        upsellEnabled: Boolean, bannerInfo: String?, eatHereNodeResourceId: String?, deliveryMethodValue: String,
        initiatedFromAppLinkId: String?, navOptions: NavOptions? = null,
    ) = navigateWithArgs(
        navController, "article_details_route",
        mapOf(
            "menuId" to menuId, "articleId" to articleId, "cartRowId" to cartRowId, "actionsEnabled" to actionsEnabled,
            "upsellEnabled" to upsellEnabled, "bannerInfo" to bannerInfo, "eatHereNodeResourceId" to eatHereNodeResourceId,
            "deliveryMethodValue" to deliveryMethodValue, "initiatedFromAppLinkId" to initiatedFromAppLinkId,
        ),
        navOptions,
    )
}
