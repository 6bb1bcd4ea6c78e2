/*
 * Edit mode for changing an existing cart row, given its id.
 */
package se.lordatra.bstl.presentation.screen.article.details

data class EditArticle(val cartRowId: String) : EditMode()
