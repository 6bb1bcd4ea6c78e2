package app.nav.graph

/** Opens a place's menus: place id, place name, eat-here node, delivery method, app-link id. */
typealias NavigationHandler = (String, String, String?, String, String?) -> Unit
