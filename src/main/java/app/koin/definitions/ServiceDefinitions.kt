/*
 * Builds the core services and repositories for Koin, one definition per index from 0 to 28.
 * invoke runs with the scope as receiver, so each get() takes a constructor dependency from the
 * same scope by its type. The result is cast to T without a check, and any other index throws
 * IllegalArgumentException. invoke reads neither arity nor the parameters holder.
 */
package app.koin.definitions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The core services' and repositories' definitions (LambdaDispatcher kinds 16 to 18), by [index]:
 * each builds the implementation its registration binds, from the scope's other definitions.
 */
class ServiceDefinitions<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    /**
     * Unchecked because index and T are not tied together; a wrong pairing fails where the caller
     * uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = with(scope) {
        // Each call builds a new object, so whether it is shared depends on how its registration
        // is declared.
        when (index) {
            0 -> app.auth.SessionManager()
            1 -> app.cart.CartActionsContract()
            2 -> app.account.UserAccountService(get())
            3 -> app.tracking.TrackingRepositoryImpl()
            4 -> app.notifications.NotificationRepositoryImpl()
            5 -> app.reviews.ReviewRepositoryImpl()
            6 -> app.stores.StoreRepositoryImpl()
            // Same construction as index 12 in RepositoryProviders; each builds its own instance.
            7 -> app.mapper.DtoMapper()
            8 -> app.catalog.CatalogRepositoryImpl()
            9 -> app.shipping.ShippingRepositoryImpl()
            10 -> app.orders.OrderDtoMapper(get())
            11 -> app.billing.PaymentRepositoryImpl()
            12 -> app.vouchers.VoucherRepositoryImpl()
            13 -> app.checkout.mapping.DefaultCartMapper(get())
            14 -> app.loyalty.LoyaltyRepositoryImpl()
            15 -> app.account.WishlistRepositoryImpl()
            16 -> app.notifications.NotificationServiceImpl()
            17 -> app.reviews.ReviewServiceImpl()
            18 -> app.stores.StoreLocatorImpl()
            19 -> app.search.SearchServiceImpl()
            20 -> app.catalog.CatalogServiceImpl()
            21 -> app.shipping.ShippingServiceImpl()
            // Resources come from the scope and are used only to build the payment return URL.
            22 -> get<android.content.res.Resources>().let { res ->
                val returnUrl = res.getString(se.lordatra.bstl.R.string.payment_return_scheme) + "://" + res.getString(se.lordatra.bstl.R.string.payment_return_host) + "/reepay"
                // The return URL is the scheme string resource, then "://", then the host string
                // resource, then a fixed path. It is passed last, after four dependencies from the
                // scope.
                app.billing.PaymentService(get(), get(), get(), get(), returnUrl)
            }
            // Each build makes a new scope on the IO dispatcher with a SupervisorJob, so a failing
            // child job does not cancel the repository's other jobs.
            23 -> app.orders.OrderRepositoryImpl(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
            24 -> app.vouchers.VoucherServiceImpl()
            25 -> app.checkout.mapping.PaymentGateway(get(), get(), get())
            26 -> app.loyalty.LoyaltyServiceImpl()
            // Built with the same two dependencies as index 27 in RepositoryProviders.
            27 -> app.payments.PaymentProviderStore(get(), get())
            28 -> app.tracking.TrackingServiceImpl()
            else -> throw IllegalArgumentException("No service definition $index")
        }
    } as T
}
