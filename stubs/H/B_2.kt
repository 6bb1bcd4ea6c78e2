// Stands in for SelectionMagnifierKt's rememberAnimatedMagnifierPosition LaunchedEffect block (a compiled suspend lambda)
// under its obfuscated name H.B_2: it follows the target offset, animating with the magnifier spring when the line changes
// and snapping otherwise.
package H

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun B_2(targetState: State<*>, animatable: Animatable<*, *>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val offsets = animatable as Animatable<Offset, AnimationVector2D>
    snapshotFlow { targetState.value as Offset }.collect { target ->
        if (offsets.value.isSpecified && target.isSpecified && offsets.value.y != target.y) {
            launch { offsets.animateTo(target, MagnifierSpringSpec) }
        } else {
            offsets.snapTo(target)
        }
    }
}
