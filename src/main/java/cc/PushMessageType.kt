package cc

/** The kinds of push message the app acts on: a message from the restaurant about the user's order. */
enum class PushMessageType { USER_MESSAGE }
