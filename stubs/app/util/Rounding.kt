// Stands in for kotlin.math's roundToLong (R8's renamed MathKt facade).
package app.util

import kotlin.math.roundToLong

object Rounding {
    @JvmStatic
    fun roundToLong(value: Float): Long = value.roundToLong()
}
