package validation

/** Field errors found when a form is checked; null where the field is fine. */
data class ValidationErrors(val topicError: String?, val descriptionError: String?)
