package app.pages

/** The pages' repository the DI start registers as a single. */
class PageRepository
