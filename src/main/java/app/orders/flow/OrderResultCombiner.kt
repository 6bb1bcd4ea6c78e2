package app.orders.flow

import app.errors.ErrorMessageResolver
import app.orders.ApiResult
import app.orders.OrdersState
import app.orders.OrdersViewModel
import cart.DeliveryInfo
import kotlin.coroutines.Continuation

/** Ends the orders refresh with the refresh's result: a failure's text (ErrorMessageResolver's) is shown, a success clears it. */
class OrderResultCombiner(
    private val viewModel: OrdersViewModel,
    completion: Continuation<*>?,
    arity: Int
) : suspend (ApiResult, DeliveryInfo?) -> OrdersState {
    override suspend fun invoke(result: ApiResult, cart: DeliveryInfo?): OrdersState {
        val error = (result as? ApiResult.Failure)?.error?.let { ErrorMessageResolver.describeError(ErrorMessageResolver(viewModel.resources, viewModel.troggler), it) }
        viewModel.updateState { copy(isLoading = false, isRefreshing = false, error = error) }
        return viewModel.state
    }
}
