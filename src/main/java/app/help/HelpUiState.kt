package app.help

/** The help (contact) form: the chosen topic, the subject and the message typed. */
data class HelpUiState(val topic: String, val subject: String, val message: String)
