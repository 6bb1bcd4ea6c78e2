package modules

/** A typed Koin definition whose value KoinDefinitions builds for an id (the theme stores, the theme DataStore, the JSON engine). */
typealias ModuleDefinitions<T> = app.koin.definitions.KoinDefinitions<T>
