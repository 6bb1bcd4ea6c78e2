package app.data.result

import app.model.ApiError
import app.result.Outcome

/**
 * A load's result as view models combine them: its [data], or the [error] that stopped it. An
 * empty result (neither) is an answer that there is nothing, such as no signed-in user.
 */
class DomainResult<out T>(private val value: T?, val error: Throwable?) {

    /** The loaded value; reading it from a failed or empty result throws. */
    val data: T get() = value ?: throw IllegalStateException("No data", error)

    val dataOrNull: T? get() = value

    companion object {
        fun <T> of(outcome: Outcome<T>): DomainResult<T> = when (outcome) {
            is Outcome.Success -> DomainResult(outcome.value, null)
            is Outcome.Failure -> DomainResult(null, ApiException(outcome.error))
        }
    }
}

/** A failed backend call as a throwable, for logging. */
class ApiException(val apiError: ApiError) : Exception(apiError.message ?: apiError.key ?: "API error ${apiError.code}", apiError.cause)
