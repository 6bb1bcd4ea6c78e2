package app.callbacks

/** A sheet-hide job's completion handler: DispatchLambda of [kind] run with the cause (kind 2: the callback once the sheet is hidden). */
internal class SheetCompletionLambda(kind: Int, first: Any?, second: Any?) : (Throwable?) -> Unit {
    private val dispatch = DispatchLambda(kind, first, second)

    override fun invoke(cause: Throwable?) {
        dispatch(cause)
    }
}
