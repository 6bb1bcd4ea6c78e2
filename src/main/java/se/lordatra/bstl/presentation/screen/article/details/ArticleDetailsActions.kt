package se.lordatra.bstl.presentation.screen.article.details

import app.ui.rows.SelectionRow

/** What the article details screen can ask of its view model. */
interface ArticleDetailsActions {
    fun updateQuantity(quantity: Int)
    fun showAllergenDialog()
    fun goBack()
    fun selectAddon(groupId: String, selectionRow: SelectionRow)
    fun reload()
    fun proceed()
    fun onAbortedLogin()

    companion object {
        /** The previews' actions: every call is ignored. */
        val preview: ArticleDetailsActions = EmptyArticleDetailsActions()
    }
}
