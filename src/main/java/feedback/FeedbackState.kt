package feedback

/**
 * Both error fields stay null until validateAndSubmit finds a blank topic or description.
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
    val isItalic: Boolean = false
)
