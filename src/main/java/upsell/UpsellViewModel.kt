package upsell

import app.core.StateViewModel
import data.ArticleDetailsPreviewSamples
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The upsell screen's argument: the article just added. */
class UpsellArgs(val articleId: String)

/** The user took the offer for [articleId]. */
data class UpsellAccepted(val articleId: String)

/** The upsell screen was closed. */
object UpsellDismissed

/** The user went on without the offer. */
object UpsellSkipped

/** Loads the articles frequently bought with [args]' article through [loadFrequentlyBoughtArticles]. */
class UpsellViewModel(
    val args: UpsellArgs,
    private val loadFrequentlyBoughtArticles: suspend (articleId: String) -> List<ArticleDetailsPreviewSamples>
) : StateViewModel<UpsellState>() {
    override val stateFlow: StateFlow<UpsellState> = MutableStateFlow(UpsellState())

    /** Loads the suggestions; a thrown failure ends the loading as failed. */
    suspend fun load() {
        updateState { copy(isLoading = true, failed = false) }
        val offered = runCatching { loadFrequentlyBoughtArticles(args.articleId) }
        updateState { copy(isLoading = false, articles = offered.getOrDefault(articles), failed = offered.isFailure) }
    }
}

/** The upsell screen's (re)load, launched on the main context. */
class UpsellLaunchBlock(private val viewModel: UpsellViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load()
}
