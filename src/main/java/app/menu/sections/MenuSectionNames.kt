package app.menu.sections

/** A menu's section as its rows show it. */
typealias MenuSection = app.model.menu.MenuSection
