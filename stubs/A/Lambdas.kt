// Stands in for R8's lambda groups in androidx.compose.foundation.text under the obfuscated package A: w is the Function0 group
// (the magnifier-centre calculation), z_2 with class id 5 the DisposableEffect body of tapPressTextFieldModifier (on dispose a
// pending press is cancelled), v_2 with class id 3 the { animatedCenter } provider reading the animation state.
package A

import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

typealias w = () -> Any?

@Suppress("UNUSED_PARAMETER")
fun z_2(classId: Int, pressedInteraction: MutableState<Any?>, interactionSource: MutableInteractionSource): (Any?) -> Any? = { scope ->
    (scope as DisposableEffectScope).onDispose {
        (pressedInteraction.value as PressInteraction.Press?)?.let { oldValue ->
            interactionSource.tryEmit(PressInteraction.Cancel(oldValue))
            pressedInteraction.value = null
        }
    }
}

@Suppress("UNUSED_PARAMETER")
fun v_2(state: AnimationState<*, *>, classId: Int): () -> Any? = { state.value }
