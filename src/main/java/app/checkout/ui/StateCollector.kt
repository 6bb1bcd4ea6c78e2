/*
 * Feeds repository emissions into OrderUiStateUpdater; updateState runs only after collect
 * returns.
 */
package app.checkout.ui

class StateCollector(
    val viewModel: CheckoutViewModel,
) {
    suspend fun collectState() {
        viewModel.checkoutRepository.collect(OrderUiStateUpdater(viewModel, 6))
        viewModel.updateState(LambdaDispatcher(3))
    }
}
