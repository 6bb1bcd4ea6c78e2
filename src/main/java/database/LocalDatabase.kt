package database

/** The app's local database, as the DI container hands it out. */
interface LocalDatabase
