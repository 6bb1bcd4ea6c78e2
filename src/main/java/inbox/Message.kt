package inbox

/** A message to the user; [isRead] once opened. */
data class Message(val id: String, val title: String, val body: String, val isRead: Boolean)
