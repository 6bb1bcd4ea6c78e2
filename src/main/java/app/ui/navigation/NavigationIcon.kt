package app.ui.navigation

/** A top bar's navigation icon: back (up), close, or none. */
enum class NavigationIcon { Up, Close, None }
