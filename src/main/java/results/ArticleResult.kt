package results

import app.model.ApiError

/** The outcome of an article load ([Success] holds the article) or of a cart change (it holds the cart). */
sealed class ArticleResult

data class Success(val article: Any) : ArticleResult()

data class Failure(val error: ResultError) : ArticleResult()

/** Why a load or cart change failed: the API's error. */
data class ResultError(val error: ApiError)
