/*
 * Sealed root type that State requires as its edit mode.
 */
package se.lordatra.bstl.presentation.screen.article.details

sealed class EditMode
