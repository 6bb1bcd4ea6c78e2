package app.account

import app.errors.AppError
import app.logging.ErrorLogger
import app.placedetails.PlaceDetails
import app.placedetails.ScreenState

// The forms ActionHandler calls by other names than their owners declare.

/** Logs a failed call's backend error. */
internal fun ErrorLogger.reportError(message: String, error: AppError) = error(message, error)

/** The place screen's state with loading ended and [artworkUrl] as the loaded place details. */
internal fun ScreenState.copy(isLoading: Boolean, error: String?, isRefreshing: Boolean, artworkUrl: PlaceDetails?) =
    copy(loading = isLoading, error = error, isRefreshing = isRefreshing, placeDetails = artworkUrl)
