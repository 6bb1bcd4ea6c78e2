// Stands in for the static helpers of androidx.compose.ui.text.TextRange (a value class packed in a Long:
// start in the high 32 bits, end in the low): e = getMin-impl, d = getMax-impl.
package C0

object x_2 {
    private fun start(range: Long) = (range shr 32).toInt()
    private fun end(range: Long) = (range and 0xFFFFFFFFL).toInt()

    @JvmStatic fun e(range: Long): Int = minOf(start(range), end(range))
    @JvmStatic fun d(range: Long): Int = maxOf(start(range), end(range))
}
