/*
 * Decides what going back does from the checkout options. When the cart is kept it just goes back.
 * Otherwise a cart with articles opens the clear-cart dialog, and an empty cart is cleared before
 * going back without asking.
 */
package app.cart

import app.checkout.model.CheckoutOptions

class GoBackContinuation(private val vm: CartViewModel) :
        suspend (CheckoutOptions) -> Unit {
    override suspend fun invoke(checkoutOptions: CheckoutOptions) {
        if (checkoutOptions.settings.keepCartOnBack) {
            vm.sendEvent(GoBack)
        } else {
            if (vm.state.cartArticleCount > 0) {
                vm.updateState(ErrorStateUpdater(vm))
            } else {
                vm.launchMain(block = CartEventContinuation(vm))
            }
        }
    }
}
