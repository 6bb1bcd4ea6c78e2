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

/**
 * Field a selects the branch of invoke. Fields b and c hold different objects per kind and are
 * cast back when used.
 */
class A0_2 : (Any?, Any?, Any?) -> Any? {
    val a: Int
    val b: Any?
    val c: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        a = kind
        b = first
        c = second
    }

    /**
     * This constructor always makes kind 1, with c as the target and b as the transform.
     */
    constructor(target: A.w, transform: (Any?) -> Any?) {
        a = 1
        c = target
        b = transform
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.a) {
            0 -> {
                val composerImpl = p2 as Composer
                composerImpl.startReplaceableGroup(-102778667)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                val remembered = composerImpl.rememberedValue()
                val empty: Any = Composer.Empty
                val scopeHolder = if (remembered === empty) s.C_2.h(N.t_2.C(composerImpl), composerImpl) else remembered
                composerImpl.endReplaceableGroup()
                val coroutineScope: kotlinx.coroutines.CoroutineScope = (scopeHolder as N.B_2).a
                var stateHolder = N.o_2.m(-492369756, composerImpl, false)
                if (stateHolder === empty) {
                    stateHolder = N.t_2.P(null, N.W_2.e)
                    composerImpl.updateRememberedValue(stateHolder)
                }
                composerImpl.endReplaceableGroup()
                val pressState = stateHolder as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val latestCallback: MutableState<Any?> = N.t_2.S(this.b as (Any?) -> Any?, composerImpl)
                composerImpl.startReplaceableGroup(-585649902)
                val stateChanged = composerImpl.changed(pressState)
                val interactionSource = this.c as MutableInteractionSource
                val changed = stateChanged or composerImpl.changed(interactionSource)
                var effectHolder = composerImpl.rememberedValue()
                // The effect is rebuilt when pressState or the interaction source changes.
                // Otherwise the remembered one is kept.
                if (changed || effectHolder === empty) {
                    effectHolder = A.z_2(5, pressState, interactionSource)
                    composerImpl.updateRememberedValue(effectHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = effectHolder as (Any?) -> Any?
                composerImpl.endReplaceableGroup()
                N.t_2.c(interactionSource, effect, composerImpl)
                val modifier = Modifier
                val contextScope = coroutineScope as s9.e_2
                val source = this.c as MutableInteractionSource
                val result: Modifier =
                    p0.B_2.a(modifier, source, z0_2(contextScope, pressState, source, latestCallback, null))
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
                // The derived target is created only once. A different c passed later is ignored
                // while this slot stays remembered.
                if (derivedHolder === empty) {
                    @Suppress("UNCHECKED_CAST")
                    derivedHolder = N.t_2.G(this.c as () -> Any?)
                    composerImpl.updateRememberedValue(derivedHolder)
                }
                composerImpl.endReplaceableGroup()
                val targetState = derivedHolder as State<*>
                composerImpl.startReplaceableGroup(-492369756)
                var animatableHolder = composerImpl.rememberedValue()
                // The animatable starts at the target's value at that moment and is created once.
                // Later target changes reach it through the effect below.
                if (animatableHolder === empty) {
                    val packedTarget = (targetState.value as e0.c_2).a
                    val initialValue = e0.c_2(packedTarget)
                    val packedThreshold = H.C_2.c
                    val threshold = e0.c_2(packedThreshold)
                    val converter: TwoWayConverter<*, *> = H.C_2.b
                    animatableHolder = t.d(initialValue, converter, threshold, 8)
                    composerImpl.updateRememberedValue(animatableHolder)
                }
                composerImpl.endReplaceableGroup()
                val animatable = animatableHolder as t.d
                N.t_2.f(composerImpl, H.B_2(targetState, animatable, null), Unit)
                val animationState: AnimationState<*, *> = animatable.c
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(1714568984)
                val changed = composerImpl.changed(animationState)
                var providerHolder = composerImpl.rememberedValue()
                // The value provider is rebuilt only when the animation state object changes.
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
                val spanStyle = p1 as C0.t_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily: H0.p_2 = spanStyle.f
                val weight: H0.A_2? = spanStyle.c
                val fontWeight = weight ?: H0.A_2.f
                val style: H0.w? = spanStyle.d
                // A missing weight falls back to H0.A_2.f, a missing style to 0 and a missing
                // synthesis to 1.
                val styleValue = if (style != null) style.a else 0
                val fontStyle = H0.w(styleValue)
                val synthesis: H0.x_2? = spanStyle.e
                val synthesisValue = if (synthesis != null) synthesis.a else 1
                val fontSynthesis = H0.x_2(synthesisValue)
                @Suppress("UNCHECKED_CAST")
                val typeface = (this.c as (Any?, Any?, Any?, Any?) -> Any?)
                    .invoke(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take the typeface.
                val typefaceSpan = F0.b_2(typeface, 1)
                (this.b as Spannable).setSpan(typefaceSpan, start, end, 33)
                return Unit
            }
            3 -> {
                val measureScope = p1 as s0.J_2
                val placeable: s0.P_2 = (p2 as s0.G_2).b((p3 as P0.a_2).a)
                val size: Long
                // When w() is true and b rejects the current value, the size is 0 by 0, but the
                // placeable is still placed.
                if (measureScope.w()) {
                    val currentValue = (this.c as t.i0_2).c.getValue()
                    @Suppress("UNCHECKED_CAST")
                    if (!((this.b as (Any?) -> Any?).invoke(currentValue) as Boolean)) {
                        size = 0L
                    } else {
                        size = t5.c_2.f(placeable.a, placeable.b)
                    }
                } else {
                    size = t5.c_2.f(placeable.a, placeable.b)
                }
                // Width is packed in the high 32 bits and height in the low 32. For example,
                // 0x0000006400000032 gives width 100 and height 50.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val placement = H0_2(placeable, 7)
                return measureScope.X(width, height, O8.w.a, placement)
            }
            else -> {
                val composerImpl = p2 as Composer
                composerImpl.startReplaceableGroup(-353972293)
                val indication = this.b as Indication?
                val indicationInstance: u.a0_2 = (indication ?: u.D_2.c).a(this.c as InteractionSource, composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(indicationInstance)
                var nodeHolder = composerImpl.rememberedValue()
                // A new node is made only when the indication instance changes.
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
