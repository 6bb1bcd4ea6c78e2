package app.datastore.model

/** The start-up initializers the dispatcher builds afresh on each call. */
class SessionInitializer(val session: Any?, val network: Any?)
class NetworkInitializer
class CacheInitializer
