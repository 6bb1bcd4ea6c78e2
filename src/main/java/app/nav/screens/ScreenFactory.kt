package app.nav.screens

/** The route reference that opens a place's menus, under the name the place-details route uses. */
typealias ScreenFactory = app.menus.FiveArgNavReference
