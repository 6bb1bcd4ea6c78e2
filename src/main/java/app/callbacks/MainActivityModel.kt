/*
 * Turns the user result and the minimum-version result into the activity's screen state.
 * stateUpdate, passed to stateFlowOf with both result flows, maps the current state and both
 * results to the next state. A failure in either result becomes an error state with a banner
 * chosen from live connectivity. A newer required version that has a store link becomes an update
 * dialog. Otherwise a settings refresh is launched and the state stays as it was. The banner and
 * the refresh run as separate coroutines through launchMain, so the returned state never waits for
 * them.
 */
package app.callbacks

import android.net.NetworkCapabilities
import app.core.StateViewModel
import app.core.launchMain
import app.data.prefs.UserPreferences
import app.data.remote.SettingsRepository
import app.data.remote.VersionRepository
import app.data.result.DomainResult
import app.user.UserRepository
import app.data.version.MinVersionResponse
import app.navigation.Navigator
import app.network.AndroidConnectivityProvider
import app.network.ConnectivityProvider
import app.ui.banner.BannerType
import app.ui.dialog.ButtonStyle
import app.ui.dialog.DialogButton
import app.ui.dialog.DialogModel
import app.util.Version
import kotlinx.coroutines.flow.StateFlow
import se.lordatra.bstl.R

class MainActivityModel(
    private val userRepository: UserRepository,
    private val versionRepository: VersionRepository,
    private val settingsRepository: SettingsRepository,
    private val preferences: UserPreferences,
    private val navigator: Navigator,
    private val connectivityProvider: ConnectivityProvider
) : StateViewModel<State>() {

    /**
     * Combines both result flows into one `StateFlow`, starting from [ArticleDetailsState].
     */
    override val stateFlow: StateFlow<State> = stateFlowOf(
        ArticleDetailsState,
        userRepository.observe(2L),
        versionRepository.resultFlow { versionRepository.fetchMinVersion() },
        ::stateUpdate
    )

    /**
     * Builds the error state for a failed load and picks its banner by whether the active network
     * has internet capability. Online means the data itself failed to load, and offline means
     * there is no connection. The cast requires the injected provider to be an
     * AndroidConnectivityProvider; any other implementation makes it throw ClassCastException.
     */
    fun updateConnectionState(): ArticleDetails {
        val connectivityManager = (connectivityProvider as AndroidConnectivityProvider).connectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities count as offline, so they give the NO_CONNECTION banner.
        val isOnline = networkCapabilities != null &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val status = if (isOnline) {
            BannerType.FAILED_TO_LOAD_DATA
        } else {
            BannerType.NO_CONNECTION
        }
        return ArticleDetails(
            status,
            emptyList(),
            null,
            false
        ).also {
            // The banner is requested in a separate coroutine, so the ArticleDetails state is
            // returned at once.
            launchMain {
                navigator.showBanner(status)
            }
        }
    }

    fun stateUpdate(
        current: State,
        userResult: DomainResult<*>,
        versionResult: DomainResult<MinVersionResponse>
    ): State {
        val previousError = userResult.error
        val versionCheckError = versionResult.error
        if (versionCheckError != null) {
            troggler.e("Min required version check failed", versionCheckError)
        }
        // Only a version-check failure is logged, but either failure leads to the same
        // connectivity-based error state.
        return if (versionCheckError != null) {
            updateConnectionState()
        } else if (previousError != null) {
            updateConnectionState()
        } else {
            val response = versionResult.data
            val requiredVersion = response.appVersion.version
            // currentVersion holds the required version from the response, and playStoreVersion is
            // the fixed 3.7.0 it is compared against.
            val currentVersion = Version(requiredVersion)
            val playStoreVersion = Version("3.7.0")

            // Only a required version that compares strictly greater than 3.7.0 asks for an
            // update; an equal one does not.
            val requiresUpdate = currentVersion.compareTo(playStoreVersion) > 0

            val playStoreUrl = response.appVersion.storeUrl

            // Without a store URL there is nothing to open, so the code falls through to the
            // settings refresh even when an update is required.
            if (requiresUpdate && playStoreUrl != null) {
                // The positive button opens the store link and the negative one only dismisses the
                // dialog; onDismiss does nothing.
                DialogState(
                    DialogModel(
                        title = resources.getString(R.string.bstl__version_dialog_title),
                        message = resources.getString(R.string.bstl__version_dialog_message),
                        actionButton = DialogButton(
                            resources.getString(R.string.bstl__version_dialog_positive_button),
                            ButtonStyle.PRIMARY
                        ) { navigator.openUrl(playStoreUrl) },
                        negativeActionButton = DialogButton(
                            resources.getString(R.string.bstl__version_dialog_negative_button)
                        ) { navigator.dismissDialog() },
                        onDismiss = {}
                    )
                ).also {
                    troggler.d("Needs update from play store, showing dialog")
                }
            } else {
                // The refresh is not awaited; the unchanged current state is returned so the
                // screen keeps what it already shows.
                launchMain {
                    settingsRepository.refresh()
                }
                current
            }
        }
    }
}
