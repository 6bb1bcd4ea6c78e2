// Stands in for a Compose foundation scrollable state under its obfuscated name v.m0_2: a(delta) is
// ScrollableState.dispatchRawDelta, handing the delta to the real state and returning what it consumed.
package v

import androidx.compose.foundation.gestures.ScrollableState

class m0_2(private val state: ScrollableState) {
    fun a(delta: Float): Float = state.dispatchRawDelta(delta)
}
