package app.callbacks

/** Asks the main activity to open [url]. */
data class OpenUrlEvent(val url: String)

/** Asks the main activity to dismiss what it shows (a dialog). */
object DismissEvent
