package app.orders

import app.model.ApiError
import app.result.Outcome
import com.lordatra.bstl.core.dto.ErrorResponseDto

/**
 * The backend's answer to one HTTP request, before the app looks at it: the decoded body, the
 * error body of a non-2xx answer, or the exception that kept an answer from arriving.
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val body: T) : ApiResponse<T>()
    data class Error(val status: Int, val body: ErrorResponseDto?) : ApiResponse<Nothing>()
    data class Failure(val cause: Throwable) : ApiResponse<Nothing>()

    /** The app's view of the answer, typed. */
    fun outcome(): Outcome<T> = when (this) {
        is Success -> Outcome.Success(body)
        is Error -> Outcome.Failure(error())
        is Failure -> Outcome.Failure(ApiError(ApiError.NETWORK_ERROR, cause))
    }

    /** The same, untyped. */
    fun unwrap(): ApiResult = when (val o = outcome()) {
        is Outcome.Success -> ApiResult.Success(o.value)
        is Outcome.Failure -> ApiResult.Failure(o.error)
    }

    /** An error key the app knows gives its code, else the HTTP status is the code. */
    private fun Error.error(): ApiError {
        val first = body?.errors?.firstOrNull()
        return ApiError(first?.key?.let { ApiError.KEYS[it] } ?: status, null, first?.key, first?.message)
    }
}
