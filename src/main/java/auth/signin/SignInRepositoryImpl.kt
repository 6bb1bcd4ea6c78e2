package auth.signin

/** Google and email-link sign-in are done by the same handler. */
internal typealias SignInRepositoryImpl = DefaultSignInHandler

/** The shared-preferences store (origin route, login email) under the name the email confirmation uses. */
internal typealias SharedPreferencesStore = prefs.SharedPreferencesLoginOriginRouteStore
