package repository

/** FilterCollector's cart reload (CheckoutViewModel's CartLoadRequest under this caller's name). */
class LoadCartBlock(private val repository: app.checkout.ui.CartRepository, unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() = repository.reload()
}
