package app.search

/** The search service, registered in the service module. */
interface SearchService
class SearchServiceImpl : SearchService
