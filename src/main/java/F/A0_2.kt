/*
 * Bundles five unrelated callbacks of up to three arguments behind one function object. The kind
 * stored in a picks the branch, and the payload slots b and c have types that depend on that
 * branch and are cast where they are used. Kinds 0 and 1 and the fallback kind run inside
 * composition: they take the Composer as p2 and keep their objects in the composer's remembered
 * slots. Kind 2 sets a typeface span on a Spannable, and kind 3 measures and lays out one child.
 */
package F

import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.Indication
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.AnimationState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import android.text.Spanned
import kotlin.coroutines.EmptyCoroutineContext

class A0_2 : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. The values 0, 1, 2 and 3 each have their own branch, and any
     * other value takes the last one.
     */
    val a: Int
    /**
     * Per-kind payloads. For kind 0, b is the pointer callback and c the MutableInteractionSource.
     * For kind 1, b is the Modifier transform and c the calculation for derivedStateOf. For kind
     * 2, b is the Spannable and c the typeface resolver. For kind 3, b is a predicate and c the
     * Transition. For other kinds, b is a nullable Indication and c its InteractionSource.
     */
    val b: Any?
    val c: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        a = kind
        b = first
        c = second
    }

    /**
     * Builds a kind-1 instance with the transform in b and the target in c. invoke later uses c as
     * the calculation for derivedStateOf.
     */
    constructor(target: A.w, transform: (Any?) -> Any?) {
        a = 1
        c = target
        b = transform
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.a) {
            0 -> {
                // p1 and p3 are not read in this kind.
                val composerImpl = p2 as Composer
                composerImpl.startReplaceableGroup(-102778667)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                // On first composition the slot holds Composer.Empty, so a composition coroutine
                // scope is created and passed to s.C_2.h with the composer. Later compositions
                // reuse the remembered object.
                val remembered = composerImpl.rememberedValue()
                val empty: Any = Composer.Empty
                val scopeHolder = if (remembered === empty) s.C_2.h(createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl), composerImpl) else remembered
                composerImpl.endReplaceableGroup()
                val coroutineScope: kotlinx.coroutines.CoroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // The press state follows the same pattern. If the slot is empty, a null-valued
                // state with structural equality is created and stored. The single state then
                // survives recompositions and is shared by the effect and the pointer-input block.
                var stateHolder = N.o_2.m(-492369756, composerImpl, false)
                if (stateHolder === empty) {
                    stateHolder = mutableStateOf<Any?>(null, structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(stateHolder)
                }
                composerImpl.endReplaceableGroup()
                val pressState = stateHolder as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val latestCallback: MutableState<Any?> = N.t_2.S(this.b as (Any?) -> Any?, composerImpl)
                composerImpl.startReplaceableGroup(-585649902)
                val stateChanged = composerImpl.changed(pressState)
                val interactionSource = this.c as MutableInteractionSource
                // A changed press state or a different interaction source forces a new A.z_2 of
                // kind 5. Otherwise the remembered one is reused.
                val changed = stateChanged or composerImpl.changed(interactionSource)
                var effectHolder = composerImpl.rememberedValue()
                if (changed || effectHolder === empty) {
                    effectHolder = A.z_2(5, pressState, interactionSource)
                    composerImpl.updateRememberedValue(effectHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = effectHolder as (Any?) -> Any?
                composerImpl.endReplaceableGroup()
                N.t_2.c(interactionSource, effect, composerImpl)
                val modifier = Modifier
                val contextScope = coroutineScope
                val source = this.c as MutableInteractionSource
                // pointerInput is keyed on the source, so the gesture block is restarted only when
                // c changes. The block receives the scope, the press state, the source and the
                // callback state.
                val result: Modifier =
                    modifier.pointerInput(source, z0_2(contextScope, pressState, source, latestCallback, null))
                composerImpl.endReplaceableGroup()
                return result
            }
            1 -> {
                val composerImpl = p2 as Composer
                composerImpl.startReplaceableGroup(759876635)
                composerImpl.startReplaceableGroup(-1589795249)
                composerImpl.startReplaceableGroup(-492369756)
                var derivedHolder = composerImpl.rememberedValue()
                val empty: Any = Composer.Empty
                // The derived state over c is created once. Later compositions reuse the
                // remembered one, even if c has become a different function.
                if (derivedHolder === empty) {
                    @Suppress("UNCHECKED_CAST")
                    derivedHolder = derivedStateOf(this.c as () -> Any?)
                    composerImpl.updateRememberedValue(derivedHolder)
                }
                composerImpl.endReplaceableGroup()
                val targetState = derivedHolder as State<*>
                composerImpl.startReplaceableGroup(-492369756)
                var animatableHolder = composerImpl.rememberedValue()
                if (animatableHolder === empty) {
                    // The animatable starts on the current derived Offset. For example, a target
                    // of (10, 20) gives an initial value of (10, 20).
                    val packedTarget = (targetState.value as Offset).packedValue
                    val initialValue = Offset(packedTarget)
                    val packedThreshold = OffsetDisplacementThreshold.packedValue
                    val threshold = Offset(packedThreshold)
                    val converter: TwoWayConverter<*, *> = UnspecifiedSafeOffsetVectorConverter
                    animatableHolder = t.d(initialValue, converter, threshold, 8)
                    composerImpl.updateRememberedValue(animatableHolder)
                }
                composerImpl.endReplaceableGroup()
                val animatable = animatableHolder as Animatable<*, *>
                // The derived state and the animatable go into H.B_2, which is passed on with the
                // constant key Unit, so that key never changes between compositions.
                N.t_2.f(composerImpl, H.B_2(targetState, animatable, null), Unit)
                val animationState: AnimationState<*, *> = animatable.internalState
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(1714568984)
                val changed = composerImpl.changed(animationState)
                var providerHolder = composerImpl.rememberedValue()
                if (changed || providerHolder === empty) {
                    providerHolder = A.v_2(animationState, 3)
                    composerImpl.updateRememberedValue(providerHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val valueProvider = providerHolder as () -> Any?
                composerImpl.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val result = (this.b as (Any?) -> Any?).invoke(valueProvider) as Modifier
                composerImpl.endReplaceableGroup()
                return result
            }
            2 -> {
                // p1 is the span style, and p2 and p3 are offsets into the Spannable held in b. c
                // turns the four font attributes into a Typeface.
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily: FontFamily? = spanStyle.fontFamily
                val weight: FontWeight? = spanStyle.fontWeight
                val fontWeight = weight ?: FontWeight.Normal
                val style: FontStyle? = spanStyle.fontStyle
                // A missing weight falls back to FontWeight.Normal, a missing style to 0 and a missing
                // synthesis to 1.
                val styleValue = if (style != null) style.value else 0
                val fontStyle = FontStyle(styleValue)
                val synthesis: FontSynthesis? = spanStyle.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 1
                val fontSynthesis = FontSynthesis(synthesisValue)
                // For example, a style with only FontWeight.Bold set produces a call with a null
                // family, Bold, FontStyle(0) and FontSynthesis(1).
                @Suppress("UNCHECKED_CAST")
                val typeface = (this.c as (Any?, Any?, Any?, Any?) -> Any?)
                    .invoke(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                // Text inserted at either end of
                // the range does not take the typeface.
                val typefaceSpan = TypefaceSpan(typeface)
                (this.b as Spannable).setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return Unit
            }
            3 -> {
                // p1 is the measure scope, p2 the child and p3 the incoming constraints. The child
                // is measured once with the constraints unchanged.
                val measureScope = p1 as MeasureScope
                val placeable: Placeable = (p2 as Measurable).measure(p3 as Constraints)
                val size: Long
                // When looking ahead and b rejects the current value, the size is 0 by 0, but the
                // placeable is still placed.
                if (measureScope.isLookingAhead) {
                    val currentValue = (this.c as Transition<*>).targetState
                    @Suppress("UNCHECKED_CAST")
                    if (!((this.b as (Any?) -> Any?).invoke(currentValue) as Boolean)) {
                        size = 0L
                    } else {
                        size = IntSize(placeable.width, placeable.height).packedValue
                    }
                } else {
                    size = IntSize(placeable.width, placeable.height).packedValue
                }
                // IntSize packs the width into the high 32 bits and the height into the low 32.
                // For 120 by 48, shifting right gives 120 and masking gives 48. A packed value of
                // 0L yields 0 by 0.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val placement = H0_2(placeable, 7)
                return measureScope.layout(width, height, emptyMap(), placement)
            }
            else -> {
                val composerImpl = p2 as Composer
                composerImpl.startReplaceableGroup(-353972293)
                // When b is null, u.D_2.c is used in its place. The chosen object's a is called
                // with c as the interaction source.
                val indication = this.b as Indication?
                val indicationInstance: u.a0_2 = (indication ?: u.D_2.c).a(this.c as InteractionSource, composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                // A new u.c0_2 wraps the indication instance whenever the instance differs from
                // the one seen at the last composition. An unchanged instance keeps the remembered
                // wrapper.
                val changed = composerImpl.changed(indicationInstance)
                var nodeHolder = composerImpl.rememberedValue()
                if (changed || nodeHolder === Composer.Empty) {
                    nodeHolder = u.c0_2(indicationInstance)
                    composerImpl.updateRememberedValue(nodeHolder)
                }
                composerImpl.endReplaceableGroup()
                val result = nodeHolder as u.c0_2
                composerImpl.endReplaceableGroup()
                return result
            }
        }
    }
}
