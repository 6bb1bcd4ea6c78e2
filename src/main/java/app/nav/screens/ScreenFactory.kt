package app.nav.screens

/** The place-details screen's menus opener: the bound navigateToMenus reference. */
typealias ScreenFactory = app.menus.FiveArgNavReference
