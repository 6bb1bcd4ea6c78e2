package navigation

/** Navigation to an article, as the DI container hands it out. */
typealias ArticleNavigator = app.catalog.CatalogService
