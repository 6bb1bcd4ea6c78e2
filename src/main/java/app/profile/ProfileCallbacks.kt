package app.profile

/** The profile screen's actions. */
interface ProfileCallbacks {
    /** The user accepted the terms. */
    fun onAccepted()
}
