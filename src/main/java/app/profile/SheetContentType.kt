package app.profile

/** Which sheet the profile screen shows. */
enum class SheetContentType { USER_ID }
