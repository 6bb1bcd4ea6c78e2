package ui.account

/** The account composables' view model: the one of app.account (sign-out dialog, delete and details flows). */
typealias AccountViewModel = app.account.AccountViewModel
