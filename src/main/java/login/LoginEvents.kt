package login

/** Marks a source of login events handed to the sign-in screen. */
interface LoginEvents
