// Stands in for kotlin.ranges' coerceAtMost / coerceAtLeast on Float (R8's renamed RangesKt facade): the value held at a
// bound it may not pass going forward (positive bound) or backward (negative bound).
package app.motion.math

object FloatMath {
    @JvmStatic
    fun forwardTarget(value: Float, bound: Float): Float = value.coerceAtMost(bound)

    @JvmStatic
    fun backwardTarget(value: Float, bound: Float): Float = value.coerceAtLeast(bound)
}
