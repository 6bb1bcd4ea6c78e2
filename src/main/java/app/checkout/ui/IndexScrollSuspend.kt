package app.checkout.ui

/** Scrolls the list to the position of [ScrollTargetRow] among [items]. */
class IndexScrollSuspend(
    val listState: z.u_2,
    val items: List<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // If the target row is absent, indexOf returns -1, and that value is passed on unchanged.
        val index = items.indexOf(ScrollTargetRow)
        z.u_2.f(listState, index)
    }
}
