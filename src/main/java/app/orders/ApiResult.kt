package app.orders

import app.model.ApiError

/** An untyped API result: the value of a successful call, or its error. */
sealed class ApiResult {
    data class Success(val value: Any?) : ApiResult()
    data class Failure(val error: ApiError) : ApiResult()
}
