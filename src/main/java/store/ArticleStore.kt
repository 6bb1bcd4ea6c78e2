package store

/** The articles kept for a place, as the DI container hands them out. */
interface ArticleStore
