package services

/** The app service the DI start registers as a single (KoinDefinitions id 20). */
class AppService
