package article

/** Article services that the DI definitions look up by type. */
typealias ArticleDetails = articles.GetArticleDetailsUseCase
typealias ArticleFilter = app.search.SearchService
typealias ArticleFlow = app.article.ArticleService
typealias ArticleLoader = app.data.menu.ArticleRepository
typealias ArticleSaver = app.account.WishlistRepository

typealias ArticleDetailsActions = se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsActions
