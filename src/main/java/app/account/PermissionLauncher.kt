@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.account

import com.google.accompanist.permissions.PermissionState

/**
 * A permission state's request launcher. Accompanist keeps its own launcher internal; its public
 * launchPermissionRequest() launches it, throwing IllegalStateException while none is set.
 */
internal val PermissionState.launcher: PermissionLauncher?
    get() = PermissionLauncher(this)

internal class PermissionLauncher(private val state: PermissionState) {
    fun launch(permission: String) = state.launchPermissionRequest()
}
