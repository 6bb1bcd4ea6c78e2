/*
 * Runs one of three per-call behaviours chosen by kind, reading first and second as the objects
 * that kind needs. Kind 0 takes an animation step, clamps its value to amount, and scrolls by the
 * part not yet applied, cancelling when the scroll falls short. Kind 1 draws the node's content
 * and then a path translated by amount and rotated 45 degrees. Kind 2 treats its argument as a
 * frame time in nanoseconds, advances the animator's animation from its current value toward zero,
 * and passes the change to the delta callback.
 */
package app.motion.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.node.LayoutNodeDrawScope
import app.motion.scroll.ScrollAnimator
import kotlin.math.roundToLong
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * first and second depend on kind: a FloatRef and ScrollScope for 0, a shape and stroke for 1, and
 * a ScrollAnimator and delta callback otherwise.
 */
class AnimationUpdateLambda(
    @JvmField val amount: Float,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the kind 2 form, placing the animator in first and the delta callback in second.
     */
    constructor(animator: ScrollAnimator, amount: Float, onDelta: Function1<Any?, Any?>) :
        this(amount, animator, onDelta, 2)

    override fun invoke(p1: Any?): Any? {
        // kind selects which of the three behaviours this instance performs
        return when (kind) {
            0 -> {
                val animationScope = p1 as AnimationScope<*, *>
                val velocity = amount
                var target = 0.0f
                // Clamps the value so it never passes amount in amount's direction; for example,
                // with amount -50 and value -80 the target is -50, and a zero amount keeps the
                // target at 0.
                if (velocity > 0.0f) {
                    target = (animationScope.value as Number).toFloat().coerceAtMost(velocity)
                } else if (velocity < 0.0f) {
                    target = (animationScope.value as Number).toFloat().coerceAtLeast(velocity)
                }
                val floatRef = first as Ref.FloatRef
                // floatRef holds the total already scrolled, so only the new part is applied; for
                // example, a target of 30 after 20 gives 10.
                val delta = target - floatRef.element
                // stop when the consumer did not take the whole delta or the value was clamped
                if (delta != (second as ScrollScope).scrollBy(delta) || target != (animationScope.value as Number).toFloat()) {
                    animationScope.cancelAnimation()
                }
                // The running total advances by the requested delta even on the frame that
                // cancels.
                floatRef.element += delta
                Unit
            }
            1 -> {
                val drawScope = p1 as LayoutNodeDrawScope
                drawScope.drawContent()
                val drawContext = drawScope.canvasDrawScope.drawContext
                val savedSize = drawContext.size
                drawContext.canvas.save()
                val transform = drawContext.transform
                // The rotation is applied after the translation, so the path turns about the
                // shifted origin.
                transform.translate(amount, 0.0f)
                transform.rotate(45.0f, Offset.Zero)
                drawScope.drawPath(first as Path, second as Brush)
                // Restoring the canvas and resetting the size put the draw context back for later
                // drawing.
                drawContext.canvas.restore()
                drawContext.size = savedSize
                Unit
            }
            else -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val animator = first as ScrollAnimator
                // Long.MIN_VALUE means no frame has been seen yet, so the first frame measures
                // zero elapsed time.
                if (animator.lastFrameNanos == Long.MIN_VALUE) {
                    animator.lastFrameNanos = frameTimeNanos
                }
                val startValue = animator.value
                val initial = AnimationVector1D(startValue)
                val timeScale = amount
                val targetVector = ScrollAnimator.ZERO
                val playTimeNanos: Long
                // a zero scale jumps straight to the end of the animation
                if (timeScale == 0.0f) {
                    playTimeNanos = animator.animation.durationNanos(AnimationVector1D(startValue), targetVector, animator.velocity)
                } else {
                    // Each frame restarts from the current value and velocity, so the play time is
                    // only the scaled gap since the last frame; for example, 16,000,000 ns at
                    // scale 2 gives 8,000,000 ns.
                    playTimeNanos = ((frameTimeNanos - animator.lastFrameNanos) / timeScale).roundToLong()
                }
                val newValue = (animator.animation.valueAt(playTimeNanos, initial, targetVector, animator.velocity) as AnimationVector1D).value
                animator.velocity = animator.animation.velocityAt(playTimeNanos, initial, targetVector, animator.velocity) as AnimationVector1D
                animator.lastFrameNanos = frameTimeNanos
                // The delta is old minus new; for example, 100 falling to 80 sends 20.
                val delta = animator.value - newValue
                animator.value = newValue
                @Suppress("UNCHECKED_CAST")
                (second as Function1<Any?, Any?>).invoke(delta)
                Unit
            }
        }
    }
}
