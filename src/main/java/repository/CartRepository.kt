package repository

/** The cart view model's first repository: the menu repository. */
typealias CartRepository = app.menu.MenuRepository
