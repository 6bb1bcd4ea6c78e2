package app.menu.sections

/** The menu-sections route's back action as the route content hands it (a navigateUp reference). */
typealias NavigateUp = () -> Unit
