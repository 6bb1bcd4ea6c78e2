/*
 * Moves to or away from the no-connection screen according to a Compose boolean state, using the
 * coordinator's NavHostController.
 */
package app.core

import androidx.compose.runtime.MutableState

internal class NoConnectionRouteChecker(
    private val coordinator: NavigationCoordinator,
    private val connectionState: MutableState<Boolean>,
) {

    /**
     * True navigates to "no_connection_route" with no options, so each true call pushes another
     * copy. False pops one entry, but only when that route is on top.
     */
    suspend fun check() {
        val isOffline = connectionState.value
        coordinator.navController.apply {
            val currentRoute = currentBackStackEntry?.destination?.route

            when (isOffline) {
                true -> {
                    navigate(
                        route = "no_connection_route",
                        navOptions = null,
                        navigatorExtras = null
                    )
                }

                false -> {
                    // For example, false while on "cart_route" leaves the back stack unchanged.
                    if (currentRoute != "no_connection_route") return
                    popBackStack()
                }
            }
        }
    }
}
