package app.user

/** A signed-in user still to register, as the auth state names it. */
typealias UserInfo = app.account2.UserInfo
