package app.auth

/** How the user signed in. */
enum class AuthProvider { EMAIL, GOOGLE }
