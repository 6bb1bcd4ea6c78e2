/*
 * Implements ArticleDetailsActions with every callback doing nothing, for places where actions
 * must be supplied but no response is needed.
 */
package se.lordatra.bstl.presentation.screen.article.details

import app.ui.rows.SelectionRow

class EmptyArticleDetailsActions : ArticleDetailsActions {
    override fun updateQuantity(quantity: Int) {}
    override fun showAllergenDialog() {}
    override fun goBack() {}
    override fun selectAddon(groupId: String, selectionRow: SelectionRow) {}
    override fun reload() {}
    override fun proceed() {}
    override fun onAbortedLogin() {}
}
