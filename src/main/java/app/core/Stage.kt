package app.core

/** How far a transfer has come. */
enum class Stage { STARTED, COPYING, DONE }
