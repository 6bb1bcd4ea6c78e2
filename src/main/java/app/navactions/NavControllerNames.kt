package app.navactions

/** The registrar's names for the navigation callbacks over the nav controller. */
typealias NavControllerCallback = app.nav.graph.NavigationAction
typealias NavControllerAction = app.nav.graph.NavigationResultHandler
