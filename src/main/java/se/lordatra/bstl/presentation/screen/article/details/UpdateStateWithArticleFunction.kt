package se.lordatra.bstl.presentation.screen.article.details

import article.Article
import se.lordatra.bstl.data.common.result.DomainResult
import se.lordatra.bstl.model.config.AppConfig

internal class UpdateStateWithArticleFunction(
    private val viewModel: ArticleDetailsViewModel
) {
    suspend operator fun invoke(
        state: ArticleDetailsModel.State,
        result: DomainResult<Article?>,
        appConfig: AppConfig?
    ): ArticleDetailsModel.State {
        // Runs the view model's updateStateWithArticle extension with the view model as the
        // receiver.
        return with(viewModel) {
            updateStateWithArticle(state, result, appConfig)
        }
    }
}
