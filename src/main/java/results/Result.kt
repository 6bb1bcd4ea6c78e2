package results

/** A load's result, as the Java callers test it ([Success] or [Failure]). */
interface Result

/** What the Java callers read of a failure: the API error [code], and the error to log. */
open class Error(@JvmField val code: Int, message: String? = null, cause: Throwable? = null) : Exception(message, cause)
