package app.result

import app.model.ApiError

/**
 * The result of a call to the backend: the answer's value, or the error that stopped it.
 * Callers name the two cases Success/Failure and read value or data, error or reason.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>() {
        val data: T get() = value
    }

    data class Failure(val error: ApiError) : Outcome<Nothing>() {
        val reason: ApiError get() = error
    }
}

/** Why a call failed. */
typealias FailureReason = ApiError
