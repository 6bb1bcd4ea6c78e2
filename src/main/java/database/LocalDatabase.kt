package database

/** The app's local database, as the DI container hands it out: the app's key-value storage on the device. */
typealias LocalDatabase = app.data.local.LocalStorage
