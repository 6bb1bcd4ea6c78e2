/*
 * Describes one selectable choice whose enabled and selected flags live in observable Compose
 * state.
 */
package app.ui.choice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class Label(
    val name: String,
    val description: String?,
    val initialEnabled: Boolean,
    val initialSelected: Boolean,
) {
    /**
     * These states are not part of equals or hashCode, and copy creates fresh states from the
     * initial flags.
     */
    val enabledState: MutableState<Boolean> = mutableStateOf(this.initialEnabled)
    val selectedState: MutableState<Boolean> = mutableStateOf(this.initialSelected)
}
