package app.account

/** The account details form's callbacks (its save action). */
typealias ScreenCallbacks = profile.AuthCallbacks
