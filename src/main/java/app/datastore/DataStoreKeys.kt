package app.datastore

/** The repositories over the three proto data stores (named "appConfig", "journey", "offlineMode"). */
interface AppConfigStore
interface JourneyStore
interface OfflineModeStore
