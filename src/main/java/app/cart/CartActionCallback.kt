/*
 * Confirm action for the clear-cart dialog: applies StateUpdater(5), then launches
 * CartEventContinuation to clear the cart and go back.
 */
package app.cart

import app.cart.CartStateUpdater as StateUpdater

class CartActionCallback(private val vm: CartViewModel) :
        () -> Unit {
    override fun invoke() {
        vm.run {
            updateState(StateUpdater(5))
            launchMain(block = CartEventContinuation(this))
        }
    }
}
