// Stands in for the StringBuilder outline of R8's merged class c4.Q_2 (B starts a toString: a new
// StringBuilder with the first label, value, label, value and next label). Its Datadog enum helpers
// (f, c, j) are not called from code in the build and are not here.
package c4

object Q_2 {
    @JvmStatic
    fun B(start: String?, first: String?, label: String?, second: String?, nextLabel: String?): StringBuilder =
        StringBuilder(start).append(first).append(label).append(second).append(nextLabel)
}
