package state

/** The loading updates' name (ArticleDetailsDispatcher kinds 13-16) for the account (profile) screen's state. */
typealias ScreenState = app.account2.AccountState
