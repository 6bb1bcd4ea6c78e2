package app.presentation.profile

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class ProfileUiMapper
typealias ProfileViewModel = profile.ProfileViewModel

/** The profile screen's state: the account screen's. */
typealias ProfileState = app.account2.AccountState
