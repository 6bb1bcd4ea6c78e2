package app.presentation.profile

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class ProfileUiMapper
typealias ProfileViewModel = profile.ProfileViewModel

/** The profile screen's busy flags and error. */
data class ProfileState(val isLoading: Boolean = false, val isSubmitting: Boolean = false, val error: String? = null)
