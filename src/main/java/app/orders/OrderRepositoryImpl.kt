/*
 * Loads orders from the backend through StreamReader, maps them with an OrderMapper and publishes
 * them on shared flows. The list of recent order ids lives in OrderStore. refreshOrders and
 * refreshOrderHistory each fetch, map and sort, then emit the list on their own replaying flow,
 * and refreshOrders also launches a store update in the given scope. loadOrderDetail emits every
 * result, success or failure, on the detail flow. Mapping errors never escape these methods: they
 * come back as ApiResult.Failure.
 */
package app.orders

import app.model.ApiError
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OrderRepositoryImpl(
    private val api: StreamReader,
    private val dataSource: OrderMapper,
    val store: OrderStore,
    private val scope: CoroutineScope
) : OrderRepository {

    /**
     * Each state the store observes is reduced to its list of order ids.
     */
    val recentOrderIds = store.observe(store.dataStore, OrderState()).map { state -> state.orders }

    /**
     * replay = 1 hands the latest list to any collector that subscribes after the emit.
     */
    private val ordersChannel = MutableSharedFlow<List<OrderListItem>>(replay = 1)
    override val ordersFlow = ordersChannel.asSharedFlow()

    private val orderHistoryChannel = MutableSharedFlow<List<OrderListItem>>(replay = 1)
    override val orderHistoryFlow = orderHistoryChannel.asSharedFlow()

    /**
     * There is no replay, so a collector only sees details emitted after it subscribes. With one
     * slot and DROP_OLDEST, tryEmit never fails; an unread detail is replaced by the newer one.
     */
    private val orderDetailChannel = MutableSharedFlow<ApiResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val orderDetailFlow = orderDetailChannel.asSharedFlow()

    override suspend fun fetchOrders(unspecifiedPlaceIds: String): ApiResult {
        return api.fetch(unspecifiedPlaceIds).unwrap()
    }

    override suspend fun fetchOrder(orderId: String): ApiResult {
        // Makes no network call. It joins the client's base URL with the receipt path for this id
        // and always returns Success wrapping that URL.
        val url = api.client.config.baseUrl + app.cart.actions.OrderReceipt(orderId).path()
        return ApiResponse.Success(url).unwrap()
    }

    override suspend fun updateOrders(orders: ArrayList<OrderListItem>): ApiResult {
        return api.updateOrders(orders).unwrap()
    }

    override suspend fun refreshOrders(): ApiResult {
        var result = api.fetchOrders().unwrap()
        // mapOrderHistory reverses the list, then sortedByDescending on paidAt sets the final
        // order, newest first. Orders with equal paidAt keep the reversed order, since the sort is
        // stable.
        result = try {
            when (result) {
                is ApiResult.Failure -> result
                is ApiResult.Success -> ApiResult.Success(
                    dataSource.mapOrderHistory(result.value as OrderHistoryWrapper)
                        .sortedByDescending { it.paidAt }
                )
            }
        } catch (e: Throwable) {
            ApiResult.Failure(ApiError(2, e))
        }
        when (result) {
            is ApiResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                val orders = result.value as List<OrderListItem>
                ordersChannel.tryEmit(orders)
                // The store write runs in its own coroutine, so this method returns before the
                // stored ids are replaced.
                scope.launch {
                    OrderListRefresher(
                        this@OrderRepositoryImpl, orders
                    ).refresh()
                }
            }
            is ApiResult.Failure -> {}
        }
        return result
    }

    override suspend fun refreshOrderHistory(): ApiResult {
        var result = api.fetchOrderHistory().unwrap()
        result = try {
            when (result) {
                is ApiResult.Failure -> result
                is ApiResult.Success -> ApiResult.Success(
                    dataSource.mapOrderHistory(result.value as OrderHistoryWrapper)
                        .sortedByDescending { it.paidAt }
                )
            }
        } catch (e: Throwable) {
            ApiResult.Failure(ApiError(2, e))
        }
        when (result) {
            is ApiResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                val orderHistory = result.value as List<OrderListItem>
                orderHistoryChannel.tryEmit(orderHistory)
            }
            is ApiResult.Failure -> {}
        }
        return result
    }

    override suspend fun loadOrderDetail(paymentId: String): ApiResult {
        var orderDetail = api.fetchOrder(paymentId).unwrap()
        orderDetail = when (orderDetail) {
            is ApiResult.Failure -> orderDetail
            is ApiResult.Success -> {
                try {
                    ApiResult.Success(dataSource.mapOrder(orderDetail.value as OrderResponse))
                } catch (e: Throwable) {
                    ApiResult.Failure(ApiError(2, e))
                }
            }
        }
        // Failures are emitted too, so detail collectors receive errors as well as orders.
        orderDetailChannel.tryEmit(orderDetail)
        return orderDetail
    }
}
