package app.catalog

/** The catalog service and repository, registered in the service and repository modules. */
interface CatalogService
class CatalogServiceImpl : CatalogService
interface CatalogRepository
class CatalogRepositoryImpl : CatalogRepository
