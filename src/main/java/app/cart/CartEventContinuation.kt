package app.cart

import app.result.Either
import kotlinx.coroutines.CoroutineScope

internal class CartEventContinuation(private val vm: CartViewModel) : suspend CoroutineScope.() -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // Goes back whether clearing succeeds or fails; the result is not read.
        when (vm.cartRepository.clearCart()) {
            is Either.Value -> vm.sendEvent(GoBack)
            is Either.Error -> vm.sendEvent(GoBack)
        }
    }
}
