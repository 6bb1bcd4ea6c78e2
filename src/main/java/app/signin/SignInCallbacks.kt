package app.signin

/** What the email sign-in screen calls: submit ("I have opened the link") and retry. */
typealias SignInCallbacks = LoginActions
