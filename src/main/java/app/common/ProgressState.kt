package app.common

/** Where a long-running action (such as saving) stands. */
enum class ProgressState { STATE_IDLE, STATE_IN_PROGRESS, STATE_DONE }
