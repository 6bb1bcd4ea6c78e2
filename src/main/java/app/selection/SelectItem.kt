package app.selection

/** A selectable row as ScreenLambda names it. */
typealias SelectItem = app.ui.select.SelectItem
