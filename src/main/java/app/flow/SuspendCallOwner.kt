package app.flow

/** One suspending call, run by [execute] (SuspendCallState is its frame). */
class SuspendCallOwner(private val call: suspend () -> Any?) {
    suspend fun execute(): Any? = call()
}
