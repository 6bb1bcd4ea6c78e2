package app.cart

import app.result.FailureReason

/** A failed article load shows the list's error text. */
class ArticlesErrorContinuation(private val vm: CartViewModel) : suspend (FailureReason) -> Unit {
    override suspend fun invoke(reason: FailureReason) {
        vm.troggler.d("Fetching articles failed", "reason" to reason)
        vm.updateState(LoadErrorStateUpdater(vm))
    }
}
