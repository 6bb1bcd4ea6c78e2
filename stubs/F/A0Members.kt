// Stands in for the renamed members and R8 classes that the compiled lambda group F.A0_2 uses from androidx.compose
// (internal or mangled there): the composition scope canceller's coroutineScope (a), Offset's and Constraints' packed
// values (a), Animatable's internal AnimationState (c), SpanStyle's font fields (c weight, d style, e synthesis, f family;
// a missing family is the default family, which is how the typeface resolver treats null), FontWeight.Normal (f),
// MeasureScope's isLookingAhead (w) and layout (X), Placeable's width and height (a, b), Measurable.measure (b),
// Transition's target state (c), Indication.rememberUpdatedInstance with an explicit composer (a), the placement block
// { place(0, 0) } (H0_2, class id 7) and tapPressTextFieldModifier's pointerInput block (z0_2).
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package F

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import app.compose.runComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal val N.B_2.a: CoroutineScope get() = coroutineScope

internal val Offset.a: Long get() = packedValue

internal val Constraints.a: Long get() = value

internal val Animatable<*, *>.c: AnimationState<*, *> get() = internalState

internal val SpanStyle.c: FontWeight? get() = fontWeight

internal val SpanStyle.d: H0.w? get() = fontStyle?.let { H0.w(it.value) }

internal val SpanStyle.e: H0.x_2? get() = fontSynthesis?.let { H0.x_2(it.value) }

internal val SpanStyle.f: FontFamily get() = fontFamily ?: FontFamily.Default

internal val FontWeight.Companion.f: FontWeight get() = FontWeight.Normal

internal fun MeasureScope.w(): Boolean = isLookingAhead

@Suppress("UNCHECKED_CAST")
internal fun MeasureScope.X(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Placeable.PlacementScope) -> Unit): MeasureResult =
    layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement)

internal val Placeable.a: Int get() = width

internal val Placeable.b: Int get() = height

internal fun Measurable.b(constraints: Long): Placeable = measure(Constraints(constraints))

class TargetRead internal constructor(private val transition: Transition<*>) {
    fun getValue(): Any? = transition.targetState
}

internal val Transition<*>.c: TargetRead get() = TargetRead(this)

internal fun Indication.a(interactionSource: InteractionSource, composer: Composer): u.a0_2 {
    var instance: IndicationInstance? = null
    runComposable(composer) { instance = rememberUpdatedInstance(interactionSource) }
    return u.a0_2(instance!!)
}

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
