package se.lordatra.bstl.presentation.screen.article.details

import app.logging.ErrorLogger
import articles.ArticleGroup

/** The ids of the selected add-ons of these groups, in order. */
internal fun List<ArticleGroup>.flattenSelectedIds(): List<String> = flatMap { it.addons }.filter { it.selected }.map { it.id }

internal fun ErrorLogger.logInfo(message: String) = info(message)
