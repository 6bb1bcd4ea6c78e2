package app.callbacks

/** The main activity's view model. */
typealias MainViewModel = MainActivityModel
