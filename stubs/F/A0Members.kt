// Stands in for the renamed members and R8 classes that the lambda group F.A0_2 uses from androidx.compose
// (internal or mangled there): Indication.rememberUpdatedInstance with an explicit composer (a), the placement block
// { place(0, 0) } (H0_2, class id 7) and tapPressTextFieldModifier's pointerInput block (z0_2).
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package F

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Placeable
import app.compose.runComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal fun Indication.a(interactionSource: InteractionSource, composer: Composer): u.a0_2 {
    var instance: IndicationInstance? = null
    runComposable(composer) { instance = rememberUpdatedInstance(interactionSource) }
    return u.a0_2(instance!!)
}

/**
 * The classId argument is ignored, so any id gives the place(0, 0) block, whereas an R8
 * class-merged lambda picks its body by that id.
 */
@Suppress("UNUSED_PARAMETER")
fun H0_2(placeable: Placeable, classId: Int): (Placeable.PlacementScope) -> Unit = { scope ->
    with(scope) { placeable.place(0, 0) }
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun z0_2(
    scope: CoroutineScope,
    pressedInteraction: MutableState<Any?>,
    interactionSource: MutableInteractionSource,
    onTapState: State<Any?>,
    continuation: Continuation<*>?,
): suspend PointerInputScope.() -> Unit = {
    detectTapAndPress(
        onPress = { offset ->
            scope.launch {
                (pressedInteraction.value as PressInteraction.Press?)?.let { oldValue ->
                    interactionSource.emit(PressInteraction.Cancel(oldValue))
                    pressedInteraction.value = null
                }
                val interaction = PressInteraction.Press(offset)
                interactionSource.emit(interaction)
                pressedInteraction.value = interaction
            }
            val success = tryAwaitRelease()
            scope.launch {
                (pressedInteraction.value as PressInteraction.Press?)?.let { oldValue ->
                    interactionSource.emit(if (success) PressInteraction.Release(oldValue) else PressInteraction.Cancel(oldValue))
                    pressedInteraction.value = null
                }
            }
        },
        onTap = { (onTapState.value as (Any?) -> Any?).invoke(it) },
    )
}
