package app.di

/** The core definitions the DI start registers: the value KoinDefinitions builds for an id (dispatchers, scope, preferences, monitoring). */
typealias Definitions = app.koin.definitions.KoinDefinitions<Any?>
