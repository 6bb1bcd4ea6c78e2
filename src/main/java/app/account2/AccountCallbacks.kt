package app.account2

/** The account screen's actions, as the account view model offers them (reload, title). */
typealias AccountCallbacks = AccountView
