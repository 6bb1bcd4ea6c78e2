/*
 * Suspending block launched by the owning view model: it executes a cart request built from the
 * owner's cart source with a null second argument, then sends the owner a menu-sections event.
 */
package app.menu.sections

import app.data.cart.CartRequest
import app.result.Outcome.Failure as ResultError
import app.result.Outcome.Success as ResultSuccess
import kotlinx.coroutines.CoroutineScope

class CartSyncCoroutine(
    val owner: MenuSectionsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The source is read from the owner on each run, so the request always uses the view
        // model's current cart source.
        val cartSource = owner.cartSource
        // The event is sent whether the cart request succeeds or fails
        when (cartSource.execute(CartRequest(cartSource, null))) {
            is ResultSuccess -> {
                owner.sendEvent(MenuSectionsEvent)
            }

            is ResultError -> {
                owner.sendEvent(MenuSectionsEvent)
            }
        }
    }
}
