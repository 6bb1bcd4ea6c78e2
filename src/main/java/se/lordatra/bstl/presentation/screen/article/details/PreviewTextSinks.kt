/*
 * Six extension functions, each taking one string and returning Unit without reading it or its
 * receiver, so calling any of them has no effect.
 */
package se.lordatra.bstl.presentation.screen.article.details

// The previews' no-op text callbacks, which ArticleDetailsDispatcher kinds 2 to 7 call.

internal fun AllergyInfoPreview.ignoreText(text: String) = Unit

/**
 * Takes a label rather than a text but ignores it the same way.
 */
internal fun AllergyInfoPreview.ignoreLabel(label: String) = Unit

internal fun ArticleDetailsContentPreview.ignoreText(text: String) = Unit

internal fun ArticleDetailsQuantityPreview.ignoreText(text: String) = Unit

internal fun ArticleDetailsEditArticlePreview.ignoreText(text: String) = Unit

internal fun ArticleDetailsBannerPreview.ignoreText(text: String) = Unit
