package app.account

import app.core.NavigationCoordinator
import app.errors.AppError
import app.logging.ErrorLogger
import app.placedetails.PlaceDetails
import app.placedetails.ScreenState
import kotlinx.coroutines.flow.StateFlow

// The forms ActionHandler calls by other names than their owners declare.

/** Logs a failed call's backend error. */
internal fun ErrorLogger.reportError(message: String, error: AppError) = error(message, error)

/** The place screen's state with loading ended and [artworkUrl] as the loaded place details. */
internal fun ScreenState.copy(isLoading: Boolean, error: String?, isRefreshing: Boolean, artworkUrl: PlaceDetails?) =
    ScreenState(isLoading, error, isRefreshing, artworkUrl, eatHereOption, placeName, isEatHereSheetOpen)

/** The navigation's sign-in state: whether a user is signed in. */
internal class NavigationAuthState(val isSignedIn: StateFlow<Boolean>)

internal val NavigationCoordinator.authState: NavigationAuthState
    get() = NavigationAuthState(userStateFlow)
