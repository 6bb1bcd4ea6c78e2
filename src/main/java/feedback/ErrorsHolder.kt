package feedback

/** The feedback form's field errors to show. */
data class ErrorsHolder(val emailError: String, val topicError: String?)
