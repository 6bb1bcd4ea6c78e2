package se.lordatra.bstl.presentation.screen.article.details

import android.content.res.Resources
import app.core.BaseViewModel
import app.logging.ErrorLogger

// The details view model's accessor-call forms of the base's resources and logger.
internal fun BaseViewModel.getResources(): Resources = resources

internal fun BaseViewModel.getTroggler(): ErrorLogger = troggler

internal fun ErrorLogger.logError(message: String, error: Any?, vararg attributes: Pair<String, Any?>) =
    e(message, *attributes, "error" to error)
