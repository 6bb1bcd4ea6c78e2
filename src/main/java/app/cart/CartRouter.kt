package app.cart

/** What the article list screen can ask of its view model. */
interface CartRouter {
    fun onRetry()
    fun onArticleClick(article: Article)
    fun goBack()
    fun reload()
    fun onInfoClick()
    fun setBusy(busy: Boolean)
    fun selectSection(section: Section)
}
