package app.motion.animation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** A DisposableEffect's result holding [state]: leaving the composition clears the bitmap held in it. */
class BitmapDisposable(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
