package app.menu.sections

/** The places list's key selector: StateReducer kind 27 (a row's id). */
typealias KeySelectorLambda = StateReducer
