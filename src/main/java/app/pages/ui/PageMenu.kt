package app.pages.ui

/** A menu as the menus page shows it. */
typealias PageMenu = app.model.menu.Menu
