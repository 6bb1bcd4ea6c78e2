/*
 * Effect subtype that carries one Toast value for the screen.
 */
package se.lordatra.bstl.presentation.screen.article.details

import app.ui.toast.Toast

data class ShowToast(
    val toast: Toast,
) : Effect()
