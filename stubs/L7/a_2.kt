// Stands in for the R8-merged static holder L7.a_2: f(a, b) is kotlin.comparisons.ComparisonsKt.compareValues.
package L7

object a_2 {
    @JvmStatic
    fun <T : Comparable<*>> f(a: T?, b: T?): Int = compareValues(a, b)
}
