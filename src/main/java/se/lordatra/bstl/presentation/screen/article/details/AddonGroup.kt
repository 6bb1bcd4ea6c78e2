/*
 * Groups selection rows under an id and an optional, nullable label.
 */
package se.lordatra.bstl.presentation.screen.article.details

import app.ui.rows.SelectionRow

data class AddonGroup(val id: String, val label: String?, val selections: List<SelectionRow>)
