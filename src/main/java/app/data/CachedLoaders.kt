package app.data

import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import cart.DeliveryInfo
import com.lordatra.bstl.core.dto.user.UserDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** Keeps the last value its loader gave; later collectors get that one without another load. */
open class ValueCache<T : Any> {
    private val last = MutableStateFlow<T?>(null)

    /** The kept value, else [loader]'s (kept when not null). */
    fun cached(loader: suspend () -> T?): Flow<T?> = flow {
        emit(last.value ?: loader()?.also { last.value = it })
    }
}

/** The signed-in user's account, loaded once through [repository]. */
class AccountCache(val repository: account.AccountRepository) : ValueCache<UserDto>()

/** The current cart, loaded once through [gateway]. */
class CartCache(val gateway: PaymentGateway) : ValueCache<DeliveryInfo>()

/** Loads the account; null when it can't be had (signed out, failure). */
class AccountLoader(private val cache: AccountCache, completion: Continuation<*>?) : suspend () -> UserDto? {
    override suspend fun invoke(): UserDto? = (cache.repository.load().first() as? Outcome.Success)?.value
}

/** Loads the cart the gateway holds; null when there is none. */
class CartLoader(private val cache: CartCache, completion: Continuation<*>?) : suspend () -> DeliveryInfo? {
    override suspend fun invoke(): DeliveryInfo? {
        val gateway = cache.gateway
        gateway.deliveryInfoFlow.value?.let { return it }
        val token = gateway.obtainToken() ?: return null
        return (gateway.fetchCart(token) as? Outcome.Success)?.value
    }
}
