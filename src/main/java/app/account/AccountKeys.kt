package app.account

/** The account service as the service module binds it: the signed-in account service. */
typealias AccountServiceImpl = UserAccountService

/** The wish list repository, registered in the repository module. */
interface WishlistRepository
class WishlistRepositoryImpl : WishlistRepository
