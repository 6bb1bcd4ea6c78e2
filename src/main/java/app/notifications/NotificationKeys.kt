package app.notifications

/** The notification service and repository, registered in the service and repository modules. */
interface NotificationService
class NotificationServiceImpl : NotificationService
interface NotificationRepository
class NotificationRepositoryImpl : NotificationRepository
