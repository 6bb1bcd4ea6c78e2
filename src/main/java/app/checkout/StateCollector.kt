package app.checkout

import app.menu.sections.MenuSectionsViewModel
import app.model.cart.Cart
import app.model.menu.Menu
import app.result.Outcome
import kotlin.coroutines.Continuation

/**
 * Combines a cart event with the menu's result into the sections state: a [Cart] event is used as
 * the cart, any other event (a payment-gateway cart) reads the stored cart.
 */
class StateCollector(private val viewModel: MenuSectionsViewModel, completion: Continuation<*>?, arity: Int) :
    suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?, result: Any?): Any? {
        val cart = event as? Cart ?: viewModel.repository.store.cart.value
        viewModel.updateState { viewModel.stateUpdate(this, cart, result as Outcome<Menu>) }
        return Unit
    }
}
