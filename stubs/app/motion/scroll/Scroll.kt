// Stands in for androidx.compose.foundation's internal UpdatableAnimationState (ScrollAnimator, whose fields are private
// there): the spec vectorized for one float, the last frame time (Long.MIN_VALUE before the first frame), the velocity
// and the value.
package app.motion.scroll

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class ScrollAnimator(spec: AnimationSpec<Float>) {
    class Spec(private val real: VectorizedAnimationSpec<AnimationVector1D>) {
        fun durationNanos(initial: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D): Long =
            real.getDurationNanos(initial, target, velocity)

        fun valueAt(playTimeNanos: Long, initial: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D): AnimationVector1D =
            real.getValueFromNanos(playTimeNanos, initial, target, velocity)

        fun velocityAt(playTimeNanos: Long, initial: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D): AnimationVector1D =
            real.getVelocityFromNanos(playTimeNanos, initial, target, velocity)
    }

    val animation = Spec(spec.vectorize(Float.VectorConverter))
    var lastFrameNanos: Long = Long.MIN_VALUE
    var velocity: AnimationVector1D = ZERO
    var value: Float = 0f

    companion object {
        @JvmField
        val ZERO = AnimationVector1D(0f)
    }
}
