package app.tracking

/** The tracking service and repository, registered in the service and repository modules. */
interface TrackingService
class TrackingServiceImpl : TrackingService
interface TrackingRepository
class TrackingRepositoryImpl : TrackingRepository
