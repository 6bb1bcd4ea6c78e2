package app.ui.nav

import app.core.NavigationCoordinator

/**
 * Zero-argument callback that sends the app state to the places destination.
 * Every kind does the same.
 */
class AppStateAction(
    val appState: NavigationCoordinator,
    val kind: Int
) : () -> Unit {

    override operator fun invoke() {
        // Both branches make the same call with PLACES, true and 2, so the kind passed in changes
        // nothing.
        when (kind) {
            0 -> {
                NavigationCoordinator.navigateToDestination(appState, ListItemModel.PLACES, true, 2)
            }
            else -> {
                NavigationCoordinator.navigateToDestination(appState, ListItemModel.PLACES, true, 2)
            }
        }
    }
}
