package article

/** Article services that the DI definitions look up by type. */
interface ArticleDetails
interface ArticleFilter
interface ArticleFlow
interface ArticleLoader
interface ArticleSaver

typealias ArticleDetailsActions = se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsActions
