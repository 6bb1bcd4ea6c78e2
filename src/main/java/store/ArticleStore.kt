package store

/** The articles kept for a place, as the DI container hands them out. */
typealias ArticleStore = app.article.ArticleRepository
