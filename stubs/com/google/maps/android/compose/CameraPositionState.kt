// Stands in for maps-compose's CameraPositionState and rememberCameraPositionState (maps-compose's POM can't be
// resolved from Maven Central). No map is drawn here, so the camera never moves by itself (nor by a gesture); move()
// applies an update built by the stand-in CameraEngine to the position, as a developer's move.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    var isMoving: Boolean by mutableStateOf(false)
        private set

    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        private set

    fun move(update: CameraUpdate) {
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
        @Suppress("UNCHECKED_CAST")
        position = (ObjectWrapper.unwrap(update.zza()) as (CameraPosition) -> CameraPosition)(position)
    }
}

/** Why the camera last started to move: the reasons the app reads (no move yet, or the app's own move). */
enum class CameraMoveStartedReason { NO_MOVEMENT_YET, DEVELOPER_ANIMATION }

@Composable
fun rememberCameraPositionState(key: String? = null, init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember(key) { CameraPositionState().apply(init) }
