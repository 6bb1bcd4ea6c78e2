package app.data.cart

import app.model.cart.Cart
import app.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/** Holds the guest's current cart: its id, and the cart as last loaded. */
class CartStore {
    val cartId = MutableStateFlow<String?>(null)
    val cart = MutableStateFlow<Cart?>(null)
}

/** The guest's current cart, loaded from the backend into [store]. */
class Repository(private val api: CartApi, val store: CartStore = CartStore()) {

    /** The payment gateway whose cart events the menu screens merge with [observe] (Koin's single). */
    val gateway: checkout.PaymentView by lazy { org.koin.core.context.GlobalContext.get().get<app.checkout.mapping.PaymentGateway>() }

    /** The cart as last loaded, and each later load. */
    fun observe(): Flow<Cart?> = store.cart

    /** Loads the current cart once when collected; null when the guest has none. */
    fun cartFlow(): Flow<Cart?> = flow {
        emit((refresh() as? Outcome.Success)?.value)
    }

    /** Reloads the current cart into [store]; a failed load leaves the stored cart as it was. */
    suspend fun refresh(): Outcome<Cart?> {
        val id = store.cartId.value ?: return Outcome.Success(null).also { store.cart.value = null }
        return when (val o = api.getCart(id).outcome()) {
            is Outcome.Success -> Outcome.Success(Cart.of(o.value)).also { store.cart.value = it.value }
            is Outcome.Failure -> o
        }
    }
}

/** Runs cart requests (such as [CartRequest]) and answers their results. */
class CartSource(val repository: Repository) {
    suspend fun <T> execute(request: suspend () -> Outcome<T>): Outcome<T> = request()
}

/** Brings the current cart in step with the backend (the request a [CartSource.execute] runs). */
class CartRequest(
    private val source: CartSource,
    private val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Outcome<Cart?> {
    override suspend fun invoke(): Outcome<Cart?> = source.repository.refresh()
}
