package app.loyalty

/** The loyalty service and repository, registered in the service and repository modules. */
interface LoyaltyService
class LoyaltyServiceImpl : LoyaltyService
interface LoyaltyRepository
class LoyaltyRepositoryImpl : LoyaltyRepository
