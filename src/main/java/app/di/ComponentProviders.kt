/*
 * Acts as a Koin definition function chosen by index: invoke switches on index and builds that
 * branch's object. Constructor arguments are resolved from the scope with get(), and each type is
 * inferred from the constructor's parameters. Indexes 3 and 10 hand the same scope and parameters
 * to DefinitionLambda branches 26 and 24. Index 15 and any index above 29 throw
 * IllegalArgumentException, and arity is stored but not read here.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.checkout.CheckoutRepository
import app.orders.OrderStore
import app.pricing.PricingSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of the module catalogs (view models, orders, use cases), by [index]: each builds
 * the type its registration names from the scope's other definitions.
 */
class ComponentProviders<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    /**
     * The result of the when is cast to the erased T without a check. A registration that pairs an
     * index with the wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = with(scope) {
        when (index) {
            0 -> profile.RegistrationViewModel(get(), get(), get<resource.ResourceProvider>())
            1 -> app.presentation.search.SearchViewModel()
            // The CartCache is built inline around a resolved value instead of being looked up, so
            // each call creates a new one.
            2 -> app.orders.OrdersViewModel(get(), app.data.CartCache(get()))
            3 -> DefinitionLambda(2, 26).invoke(scope, parameters)
            4 -> app.presentation.payment.PaymentViewModel()
            5 -> app.presentation.receipt.ReceiptViewModel()
            6 -> app.presentation.settings.SettingsViewModel()
            7 -> app.callbacks.MainActivityModel(get(), get(), get(), get(), get(), get())
            8 -> se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel(get(), get(), get(), get(), get())
            9 -> app.menu.sections.MenuSectionsViewModel(get(), get(), get(), get(), get())
            10 -> DefinitionLambda(2, 24).invoke(scope, parameters)
            11 -> app.checkout.ui.CheckoutViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
            12 -> app.presentation.categories.CategoriesViewModel()
            13 -> app.presentation.webpage.WebPageViewModel()
            14 -> app.presentation.splash.SplashViewModel()
            // Each call creates a new coroutine scope on the IO dispatcher under a SupervisorJob,
            // so one failing child coroutine does not cancel the others.
            16 -> app.orders.OrderRepositoryImpl(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
            17 -> app.orders.StreamReader(get())
            18 -> app.data.order.OrderCache()
            19 -> app.orders.OrderDtoMapper(get())
            // The CartJourneyStore is built inline from two resolved values instead of being
            // looked up.
            20 -> app.checkout.ui.CheckoutOrderService(get(), get(), app.checkout.ui.CartJourneyStore(get(), get()), get())
            21 -> app.checkout.ui.OrderStatusCheck(get())
            22 -> {
                // The store's file is orders.json in the app's files directory. DataStore allows
                // only one active instance per file in a process, so this branch fits only a
                // single registration.
                val file = File(get<Context>().filesDir, "orders.json")
                OrderStore(DataStoreFactory.create(OrderStore.StateSerializer) { file })
            }
            23 -> app.checkout.ui.PlaceCheckoutConfig(get(), get())
            24 -> app.domain.usecase.GetMenuUseCase()
            25 -> app.checkout.ui.CartCheckoutRepository(get())
            26 -> app.data.network.HttpClientProvider(get())
            27 -> cart.ModifyArticleInCartUseCase(get(), get())
            28 -> app.domain.usecase.PlaceOrderUseCase()
            29 -> config.GetAppConfigUseCase(get())
            else -> throw IllegalArgumentException("No component definition $index")
        }
    } as T
}
