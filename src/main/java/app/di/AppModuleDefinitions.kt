package app.di

/** The app module's definitions by id: the same builders as [app.koin.definitions.KoinDefinitions] of that id. */
typealias AppModuleDefinitions<T> = app.koin.definitions.KoinDefinitions<T>
