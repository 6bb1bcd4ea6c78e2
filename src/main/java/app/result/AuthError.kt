package app.result

/** A failure that asks the user to sign in again before the call can be made. */
interface AuthError
