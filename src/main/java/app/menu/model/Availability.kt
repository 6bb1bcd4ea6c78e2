package app.menu.model

/** Whether an article shows in the list and can be ordered. */
enum class Availability { ENABLED, DISABLED, HIDDEN }
