package app.profile

/** The profile tab's state: the account (profile) screen's state under the name the profile code gives it. */
typealias ProfileState = app.account2.AccountState
