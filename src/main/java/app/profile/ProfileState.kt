package app.profile

/** The profile screen's state: whether the save sheet shows. */
data class ProfileState(val showSaveSheet: Boolean = false)

/** The profile screen's actions. */
interface ProfileCallbacks {
    /** The user accepted the terms. */
    fun onAccepted()
}
