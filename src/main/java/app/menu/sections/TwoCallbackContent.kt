package app.menu.sections

/** The registrar's name for the two-callback route content. */
typealias TwoCallbackContent = ComposableScreen
