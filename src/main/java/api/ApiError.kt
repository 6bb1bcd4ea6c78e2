package api

/** A failed API call by kind; [message] is the backend's own text, if it sent one. */
sealed class ApiError(open val message: String? = null) {
    object Unspecified : ApiError()
    object BadRequest : ApiError()
    object NoEntity : ApiError()
    object Forbidden : ApiError()
    object Unauthorized : ApiError()
    object ProtocolMismatch : ApiError()
    object NetworkError : ApiError()
    object ServerError : ApiError()
    object TimeOut : ApiError()
    object PhoneLineBusy : ApiError()
    object PhoneCallFailed : ApiError()
    object ServiceUnavailable : ApiError()
    object ServerMaintenance : ApiError()
    object ValidationError : ApiError()

    /** An error of no known kind, with the backend's message. */
    data class Unknown(override val message: String?) : ApiError(message)
}
