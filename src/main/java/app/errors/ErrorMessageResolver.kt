/*
 * Turns API errors into text for the user. Each known api.ApiError case maps to a string resource.
 * Anything else is logged and falls back to the error's own message, or to a generic unknown-error
 * string. The companion function first translates an app.model.ApiError by its numeric code into
 * an api.ApiError, then reuses the same lookup, so both error types share one mapping.
 */
package app.errors

import android.content.res.Resources
import api.ApiError
import com.lordatra.bstl.R
import app.logging.ErrorLogger

class ErrorMessageResolver(
    private val resources: Resources,
    private val logger: ErrorLogger
) {
    companion object {
        /** [resolver]'s text for an app error, through the API error of the same code. */
        fun describeError(resolver: ErrorMessageResolver, error: app.model.ApiError?): String =
            resolver.describeError(error?.let {
                // Branches are tried in order, so 503 matches ServiceUnavailable before the
                // 500..599 range. Code 502 becomes ServerError, and 418 becomes Unknown with the
                // app error's message.
                when (it.code) {
                    app.model.ApiError.NETWORK_ERROR -> ApiError.NetworkError
                    400 -> ApiError.BadRequest
                    401 -> ApiError.Unauthorized
                    403 -> ApiError.Forbidden
                    app.model.ApiError.ENTITY_NOT_FOUND -> ApiError.NoEntity
                    408, 504 -> ApiError.TimeOut
                    503 -> ApiError.ServiceUnavailable
                    in 500..599 -> ApiError.ServerError
                    else -> ApiError.Unknown(it.message)
                }
            })
    }

    fun describeError(apiError: ApiError?): String {
        var apiMessage: String? = apiError?.message
        val inAppMessageId = when (apiError) {
            ApiError.Unspecified -> R.string.error_client
            ApiError.BadRequest -> R.string.error_bad_request
            ApiError.NoEntity -> R.string.error_no_entity
            ApiError.Forbidden -> R.string.error_permissions
            ApiError.Unauthorized -> R.string.error_unauthorized
            ApiError.ProtocolMismatch -> R.string.error_change_required
            ApiError.NetworkError -> R.string.error_network
            ApiError.ServerError -> R.string.error_server
            ApiError.TimeOut -> R.string.error_timeout
            ApiError.PhoneLineBusy -> R.string.error_phone_line_busy
            ApiError.PhoneCallFailed -> R.string.error_phone_call_failed
            ApiError.ServiceUnavailable -> R.string.error_service_unavailable
            ApiError.ServerMaintenance -> R.string.error_server_maintenance
            ApiError.ValidationError -> R.string.validation_error
            else -> {
                // A null or unmapped error is logged and falls back to the API message
                logger.error("Unknown apiError: $apiError")
                null
            }
        }
        // A mapped resource wins over the API's own message. A null error has no message, so it
        // gets the generic unknown_error text.
        return if (inAppMessageId != null) {
            resources.getString(inAppMessageId)
        } else {
            apiMessage ?: resources.getString(R.string.unknown_error)
        }
    }
}
