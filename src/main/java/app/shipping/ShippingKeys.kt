package app.shipping

/** The shipping service and repository, registered in the service and repository modules. */
interface ShippingService
class ShippingServiceImpl : ShippingService
interface ShippingRepository
class ShippingRepositoryImpl : ShippingRepository
