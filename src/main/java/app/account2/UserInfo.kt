package app.account2

/** A user signed in to Firebase but not yet registered: the token, id and link to register with. */
data class UserInfo(val accessToken: String, val userId: String, val deepLink: String?)
