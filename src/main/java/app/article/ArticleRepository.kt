package app.article

/** The articles' repository the DI start registers as a single. */
class ArticleRepository

/** The articles' service the DI start registers as a single. */
class ArticleService
