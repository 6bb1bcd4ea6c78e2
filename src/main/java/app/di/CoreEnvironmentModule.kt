/*
 * Registers the backend choice and the API layer as Koin singles when invoked on a module. The
 * NetworkConfig single picks the backend: a non-null baseUrlOverride wins over environment.
 * Everything else is wired with get(), so each single is created on first resolution from the
 * others. The order store also needs a Context bound elsewhere in the container, and debug and
 * platform are stored but not read by invoke.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.billing.PaymentService
import app.checkout.mapping.CartMapper
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.core.config.Environment
import app.core.config.Platform
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.data.place.PlaceRepository
import app.mapper.DtoMapper
import app.menu.MenuRepository
import app.orders.OrderDtoMapper
import app.orders.OrderMapper
import app.orders.OrderRepository
import app.orders.OrderRepositoryImpl
import app.orders.OrderStore
import app.orders.StreamReader
import config.ConfigRepository
import data.FeedbackRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.NetworkConfig
import org.koin.core.module.Module

/**
 * The environment's part of the DI start: which backend ([environment]'s base URL, or
 * [baseUrlOverride]) and the API layer on it: the HTTP client, the order, cart, place, menu and
 * payment repositories with their mappers. The order store needs a Context from the container.
 */
class CoreEnvironmentModule(
    val debug: Boolean,
    val baseUrlOverride: String?,
    val platform: Platform,
    val environment: Environment,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { environment }
        // The override is checked when the config is first resolved. For example, a non-null
        // override gives NetworkConfig(override) whatever environment names.
        module.single { if (baseUrlOverride != null) NetworkConfig(baseUrlOverride) else NetworkConfig(environment) }
        module.single { HttpClientProvider(get()) }
        module.single { StreamReader(get()) }
        module.single { CartApi(get()) }
        module.single { DtoMapper() }
        // Bound under the CartMapper type only, so lookups must ask for CartMapper, not
        // DefaultCartMapper.
        module.single<CartMapper> { DefaultCartMapper(get()) }
        // Bound under OrderMapper, so lookups must ask for OrderMapper, not OrderDtoMapper.
        module.single<OrderMapper> { OrderDtoMapper(get()) }
        module.single { PaymentGateway(get(), get(), get()) }
        module.single { PlaceRepository(get()) }
        module.single { MenuRepository(get(), get(), get()) }
        module.single { PaymentService(get(), get(), get()) }
        module.single { FeedbackRepository(get()) }
        module.single { ConfigRepository(get()) }
        module.single {
            // Resolved on first use of the store, and it fails if the container has no Context. As
            // a single, it keeps to one DataStore instance for this file within the container.
            val file = File(get<Context>().filesDir, "orders.json")
            OrderStore(DataStoreFactory.create(OrderStore.StateSerializer) { file })
        }
        // Bound as OrderRepository. Its scope runs on the IO dispatcher under a SupervisorJob and
        // lasts as long as the single.
        module.single<OrderRepository> {
            OrderRepositoryImpl(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
    }
}
