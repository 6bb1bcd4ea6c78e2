package app.data.cart

import app.model.cart.Cart
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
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

    /** The menu the guest orders from (the menu sections' arguments); null: [sync] only reloads. */
    var target: app.args.MenuArgs? = null

    /** Brings the cart in step with [menu] (when given, it becomes the [target]) once when collected; null when the guest has none. */
    fun cartFlow(menu: app.args.MenuArgs? = null): Flow<Cart?> = flow {
        if (menu != null) target = menu
        emit((sync() as? Outcome.Success)?.value)
    }

    /**
     * Brings the current cart in step with the backend for [target]: when the guest has no cart, or it was made for
     * another place, menu or delivery method, a new one is created through Koin's payment gateway (the cart the
     * cart, articles and checkout routes use); then the cart is reloaded. Without a target's place and delivery
     * method it only reloads.
     */
    suspend fun sync(): Outcome<Cart?> {
        val menu = target
        val placeId = menu?.placeId
        val method = menu?.deliveryMethodValue
        if (placeId == null || method == null) return refresh()
        val payments = gateway as app.checkout.mapping.PaymentGateway
        val journey = payments.journey.value
        if (payments.obtainToken() == null || payments.deliveryInfoFlow.value?.menuId != menu.menuId ||
            journey != null && (journey.placeId != placeId || journey.deliveryMethod != method)
        ) {
            val created = payments.createCart(placeId, menu.menuId, DeliveryMethod.valueOf(method))
            if (created is Outcome.Failure) return created
        }
        store.cartId.value = payments.obtainToken()
        return refresh()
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
    override suspend fun invoke(): Outcome<Cart?> = source.repository.sync()
}
