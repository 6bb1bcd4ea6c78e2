package app.stores

/** The store locator and store repository, registered in the service and repository modules. */
interface StoreLocator
class StoreLocatorImpl : StoreLocator
interface StoreRepository
class StoreRepositoryImpl : StoreRepository
