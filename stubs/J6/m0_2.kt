// Stands in for the R8-merged static holder J6.m0_2 (kotlin.collections SetsKt, kotlin.ranges RangesKt, ...):
// each member hands on to the real library function.
package J6

object m0_2 {
    // SetsKt.setOf(element)
    @JvmStatic
    fun <T> z(element: T): Set<T> = setOf(element)

    // RangesKt.coerceAtMost(value, maximum)
    @JvmStatic
    fun i(value: Int, maximum: Int): Int = value.coerceAtMost(maximum)
}
