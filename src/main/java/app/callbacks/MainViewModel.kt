package app.callbacks

/** The main activity's view model under the name the callbacks use. */
typealias MainViewModel = MainActivityModel

/** Asks the main activity to open [url]. */
data class OpenUrlEvent(val url: String)

/** Asks the main activity to dismiss what it shows (a dialog). */
object DismissEvent
