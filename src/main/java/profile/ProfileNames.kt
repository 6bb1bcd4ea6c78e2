package profile

/** The profile tab's state under this package's name. */
typealias ProfileState = app.profile.ProfileState
