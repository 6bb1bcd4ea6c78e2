// Stands in for Datadog's InternalLogger (r = log with level, message, throwable and targets); the SDK is not served.
package G2

fun interface l_2 {
    fun r(level: Int, message: String, throwable: Throwable?, targets: List<h4.e_2>)
}
