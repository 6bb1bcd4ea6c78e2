/*
 * Edit mode for adding an article, given its menu id and article id.
 */
package se.lordatra.bstl.presentation.screen.article.details

data class AddArticle(val menuId: String, val articleId: String) : EditMode()
