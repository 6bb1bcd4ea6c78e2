package feedback

/**
 * The topic and description errors stay null until validateAndSubmit finds a blank topic or
 * description; the email error is set only from a holder of field errors.
 */
internal data class State(
    val appName: String,
    val email: String,
    val userName: String,
    val topic: String?,
    val topicError: String?,
    val description: String?,
    val descriptionError: String?,
    val isSendingFeedback: Boolean,
    val isItalic: Boolean = false,
    val emailError: String? = null
)
