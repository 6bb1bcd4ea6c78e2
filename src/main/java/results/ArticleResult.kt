package results

import app.model.ApiError

/** The outcome of an article load ([Success] holds the article) or of a cart change (it holds the cart). */
sealed class ArticleResult : Result

data class Success(val article: Any) : ArticleResult()

data class Failure(@JvmField val error: ResultError) : ArticleResult()

/** Why a load or cart change failed: the API's error (equal when their API errors are). */
open class ResultError(val error: ApiError) : Error(error.code, error.message, error.cause) {
    override fun equals(other: Any?): Boolean = other is ResultError && other.javaClass == javaClass && other.error == error
    override fun hashCode(): Int = error.hashCode()
    override fun toString(): String = "ResultError(error=$error)"
}

/** A load stopped by cancellation: its callers drop it. */
class CancelledError(error: ApiError) : ResultError(error)
