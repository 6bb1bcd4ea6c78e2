// Stands in for the R8-merged static holder l5.f: k0(result) is kotlin.ResultKt.throwOnFailure (internal to the
// stdlib): a coroutine resumed with a failure (kotlin.Result.Failure) rethrows its exception.
package l5

object f {
    @JvmStatic
    fun k0(result: Any?) {
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }
}
