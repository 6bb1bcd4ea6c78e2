package app.reviews

/** The review service and repository, registered in the service and repository modules. */
interface ReviewService
class ReviewServiceImpl : ReviewService
interface ReviewRepository
class ReviewRepositoryImpl : ReviewRepository
