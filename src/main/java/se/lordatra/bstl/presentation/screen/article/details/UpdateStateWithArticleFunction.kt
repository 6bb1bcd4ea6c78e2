/*
 * Wraps the view model's updateStateWithArticle as a callable object: invoke passes the state,
 * article result and app config through and returns the new State.
 */
package se.lordatra.bstl.presentation.screen.article.details

import article.Article
import results.ArticleResult
import appconfig.AppConfig

internal class UpdateStateWithArticleFunction(
    private val viewModel: ArticleDetailsViewModel
) {
    suspend operator fun invoke(
        state: State,
        result: ArticleResult,
        appConfig: AppConfig
    ): State {
        // with makes viewModel the receiver, so updateStateWithArticle resolves against that view
        // model.
        return with(viewModel) {
            updateStateWithArticle(state, result, appConfig)
        }
    }
}
