package app.navigation

/** Moves the app between screens for a view model (the navigation host implements it). */
interface Navigator
