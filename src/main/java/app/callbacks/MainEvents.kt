package app.callbacks

/** A one-off event the main view model sends to the activity. */
sealed interface UiEvent

/** Open [url] (the store page of a required update; blank means the app's own store page). */
data class OpenUrlEvent(val url: String) : UiEvent

/** Close the activity's dialog. */
object DismissEvent : UiEvent

/** The network connection changed: the activity has the view model re-check it. */
object ConnectionEvent
