/*
 * Clears the cart through the repository and sends GoBack in both the Success and the Failure
 * branch of the outcome.
 */
package app.cart

import app.result.Outcome
import kotlinx.coroutines.CoroutineScope

internal class CartEventContinuation(private val vm: CartViewModel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        when (vm.cartRepository.clearCart()) {
            is Outcome.Success -> vm.sendEvent(GoBack)
            is Outcome.Failure -> vm.sendEvent(GoBack)
        }
    }
}
