/*
 * Runs one of several one-argument lambdas that share a single class, choosing the branch with the
 * `index` fixed when the object is built. Each branch casts its argument to the type it expects.
 * It then returns one of: an updated copy of a UI state, a serializer lookup, a set of Koin
 * singleton registrations, a full-row grid span, descriptor elements, or a JSON key/value string.
 * The object holds no mutable state, so one instance can be called any number of times. The caller
 * must pair each index with an argument of the matching type, because a mismatch fails at the
 * cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.checkout.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.datastore.core.DataStore
import app.account.AccountService
import app.account.AccountServiceImpl
import app.account.WishlistRepository
import app.account.WishlistRepositoryImpl
import app.auth.SessionManager
import app.billing.PaymentRepository
import app.billing.PaymentRepositoryImpl
import app.billing.PaymentService
import app.billing.PaymentServiceImpl
import app.cart.CartActionsContract
import app.cart.actions.AuthService
import app.cart.actions.CartActions
import app.catalog.CatalogRepository
import app.catalog.CatalogRepositoryImpl
import app.catalog.CatalogService
import app.catalog.CatalogServiceImpl
import app.checkout.mapping.CartMapper
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.checkout.mapping.PaymentGatewayImpl
import app.datastore.AppConfigStore
import app.datastore.JourneyStore
import app.datastore.OfflineModeStore
import app.datastore.model.CacheInitializer
import app.datastore.model.NetworkInitializer
import app.datastore.model.SessionInitializer
import app.di.AppModuleDefinitions
import app.koin.definitions.ServiceDefinitions as KoinDefinitions
import app.loyalty.LoyaltyRepository
import app.loyalty.LoyaltyRepositoryImpl
import app.loyalty.LoyaltyService
import app.loyalty.LoyaltyServiceImpl
import app.mapper.DtoMapper
import app.mapper.DtoMapperImpl
import app.menu.sections.MenuSectionState
import app.notifications.NotificationRepository
import app.notifications.NotificationRepositoryImpl
import app.notifications.NotificationService
import app.notifications.NotificationServiceImpl
import app.orders.OrderDtoMapper
import app.orders.OrderMapper
import app.orders.OrderRepository
import app.orders.OrderRepositoryImpl
import app.pages.ui.MainState
import app.payments.PaymentProvider
import app.payments.PaymentProviderStore
import app.reviews.ReviewRepository
import app.reviews.ReviewRepositoryImpl
import app.reviews.ReviewService
import app.reviews.ReviewServiceImpl
import app.search.SearchService
import app.search.SearchServiceImpl
import app.session.SessionStore
import app.settings.AppSettings
import app.shipping.ShippingRepository
import app.shipping.ShippingRepositoryImpl
import app.shipping.ShippingService
import app.shipping.ShippingServiceImpl
import app.stores.StoreLocator
import app.stores.StoreLocatorImpl
import app.stores.StoreRepository
import app.stores.StoreRepositoryImpl
import app.tracking.TrackingRepository
import app.tracking.TrackingRepositoryImpl
import app.tracking.TrackingService
import app.tracking.TrackingServiceImpl
import app.vouchers.VoucherRepository
import app.vouchers.VoucherRepositoryImpl
import app.vouchers.VoucherService
import app.vouchers.VoucherServiceImpl
import feedback.FeedbackState
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Shared implementation of several single-argument lambdas; [index] selects which one runs.
 */
internal class LambdaDispatcher(private val index: Int) : Function1<Any?, Any?> {
    /**
     * The `when` is the whole dispatch: the result type depends on the branch, which is why the
     * signature is `Any?` to `Any?`. A wrong argument type for the chosen index throws
     * ClassCastException rather than returning null.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
            // Branches 0 and 4 are identical, as are 1 and 2, and 5 and 6. Only the named fields
            // change on the copy; the passed state is left as it was.
            0 -> (p1 as CheckoutState).copy(
                isSheetVisible = false,
            )
            // Hides and collapses the sheet in one copy, so no intermediate state with a hidden
            // but expanded sheet is ever emitted.
            1 -> (p1 as CheckoutState).copy(
                isSheetVisible = false,
                isSheetExpanded = false,
            )
            2 -> (p1 as CheckoutState).copy(
                isSheetVisible = false,
                isSheetExpanded = false,
            )
            // Clears only the sheet content; the visibility and expansion flags keep whatever
            // values the incoming state had.
            3 -> (p1 as CheckoutState).copy(
                sheetContent = null,
            )
            4 -> (p1 as CheckoutState).copy(
                isSheetVisible = false,
            )
            5 -> (p1 as CheckoutState).copy(
                isDialogVisible = false,
            )
            6 -> (p1 as CheckoutState).copy(
                isDialogVisible = false,
            )
            // Serializer for the class, falling back to a polymorphic one for interfaces
            7 -> (p1 as KClass<Any>).let { type ->
            type.serializerOrNull() ?: if (type.isInterface()) PolymorphicSerializer(type) else null
        }
            // This is the same lookup as branch 7, with the result wrapped as nullable. The safe
            // call keeps a failed lookup as plain null instead of a nullable wrapper. For an
            // interface without its own serializer, the result is a nullable
            // PolymorphicSerializer. For a non-interface class without one, the result is null.
            8 -> (p1 as KClass<Any>).let { type -> val base = type.serializerOrNull() ?: if (type.isInterface()) PolymorphicSerializer(type) else null; base?.nullable  }
            // Branches 9 and 10 set `isItalic` to true and false respectively; every other field
            // is copied unchanged.
            9 -> (p1 as FeedbackState).copy(
                isItalic = true,
            )
            10 -> (p1 as FeedbackState).copy(
                isItalic = false,
            )
            // Ignores its argument and returns Unit, as branch 27 does.
            11 -> Unit
            // Adds two singleton definitions to the module passed in and returns Unit, so the
            // branch can serve as a module declaration block. Koin creates each instance on first
            // resolution and then reuses it.
            12 -> (p1 as Module).let { module -> module.single<AppSettings>(definition = AppModuleDefinitions(8)); module.single<SessionStore>(definition = AppModuleDefinitions(9)); Unit }
            // Branches 13 to 15 ignore the argument and build a new initializer on every call. The
            // session initializer receives null for both constructor arguments.
            13 -> SessionInitializer(null, null)
            14 -> NetworkInitializer()
            15 -> CacheInitializer()
            // Each `bind` adds the second class as an extra lookup type for the same singleton. A
            // request for either the interface or the bound class therefore returns one shared
            // instance.
            16 -> (p1 as Module).let { module -> module.single<CatalogService>(definition = KoinDefinitions(2, 20)) bind CatalogServiceImpl::class; module.single<ShippingService>(definition = KoinDefinitions(2, 21)) bind ShippingServiceImpl::class; module.single<PaymentService>(definition = KoinDefinitions(2, 22)) bind PaymentServiceImpl::class; module.single<OrderRepository>(definition = KoinDefinitions(2, 23)) bind OrderRepositoryImpl::class; module.single<VoucherService>(definition = KoinDefinitions(2, 24)) bind VoucherServiceImpl::class; module.single<PaymentGateway>(definition = KoinDefinitions(2, 25)) bind PaymentGatewayImpl::class; module.single<LoyaltyService>(definition = KoinDefinitions(2, 26)) bind LoyaltyServiceImpl::class; module.single<PaymentProviderStore>(definition = KoinDefinitions(2, 27)) bind PaymentProvider::class; module.single<TrackingService>(definition = KoinDefinitions(2, 28)) bind TrackingServiceImpl::class; module.single<NotificationService>(definition = KoinDefinitions(2, 16)) bind NotificationServiceImpl::class; module.single<ReviewService>(definition = KoinDefinitions(2, 17)) bind ReviewServiceImpl::class; module.single<StoreLocator>(definition = KoinDefinitions(2, 18)) bind StoreLocatorImpl::class; module.single<SearchService>(definition = KoinDefinitions(2, 19)) bind SearchServiceImpl::class; Unit }
            // The cart actions singleton can also be resolved as `CartActionsContract`, and the
            // auth service as `SessionManager`.
            17 -> (p1 as Module).let { module -> module.single<AuthService>(definition = KoinDefinitions(2, 0)) bind SessionManager::class; module.single<CartActions>(definition = KoinDefinitions(2, 1)) bind CartActionsContract::class; Unit }
            18 -> (p1 as Module).let { module -> module.single<DtoMapper>(definition = KoinDefinitions(2, 7)) bind DtoMapperImpl::class; module.single<CatalogRepository>(definition = KoinDefinitions(2, 8)) bind CatalogRepositoryImpl::class; module.single<ShippingRepository>(definition = KoinDefinitions(2, 9)) bind ShippingRepositoryImpl::class; module.single<OrderMapper>(definition = KoinDefinitions(2, 10)) bind OrderDtoMapper::class; module.single<PaymentRepository>(definition = KoinDefinitions(2, 11)) bind PaymentRepositoryImpl::class; module.single<VoucherRepository>(definition = KoinDefinitions(2, 12)) bind VoucherRepositoryImpl::class; module.single<CartMapper>(definition = KoinDefinitions(2, 13)) bind DefaultCartMapper::class; module.single<LoyaltyRepository>(definition = KoinDefinitions(2, 14)) bind LoyaltyRepositoryImpl::class; module.single<WishlistRepository>(definition = KoinDefinitions(2, 15)) bind WishlistRepositoryImpl::class; module.single<AccountService>(definition = KoinDefinitions(2, 2)) bind AccountServiceImpl::class; module.single<TrackingRepository>(definition = KoinDefinitions(2, 3)) bind TrackingRepositoryImpl::class; module.single<NotificationRepository>(definition = KoinDefinitions(2, 4)) bind NotificationRepositoryImpl::class; module.single<ReviewRepository>(definition = KoinDefinitions(2, 5)) bind ReviewRepositoryImpl::class; module.single<StoreRepository>(definition = KoinDefinitions(2, 6)) bind StoreRepositoryImpl::class; Unit }
            // All three data stores have the type `DataStore<*>`, so the `named` qualifier is the
            // only thing that tells them apart. A lookup must pass the same name string, or Koin
            // cannot pick the right definition.
            19 -> (p1 as Module).let { module -> module.single<DataStore<*>>(named("appConfig"), definition = AppModuleDefinitions(12)); module.single<DataStore<*>>(named("journey"), definition = AppModuleDefinitions(2)); module.single<DataStore<*>>(named("offlineMode"), definition = AppModuleDefinitions(3)); module.single<AppConfigStore>(definition = AppModuleDefinitions(4)); module.single<JourneyStore>(definition = AppModuleDefinitions(5)); module.single<OfflineModeStore>(definition = AppModuleDefinitions(6)); Unit }
            // Returns a span equal to the grid's maximum line span, so the item fills a whole row
            // whatever the column count. With 3 columns this gives GridItemSpan(3). Branches 21
            // and 22 do the same.
            20 -> (p1 as LazyGridItemSpanScope).let { GridItemSpan(it.maxLineSpan) }
            21 -> (p1 as LazyGridItemSpanScope).let { GridItemSpan(it.maxLineSpan) }
            22 -> (p1 as LazyGridItemSpanScope).let { GridItemSpan(it.maxLineSpan) }
            // Marks the main state as offline and leaves the other fields as they were.
            23 -> (p1 as MainState).copy(
                isOffline = true,
            )
            // Marks the app ready and resets `cartBadgeCount` to null in the same copy.
            24 -> (p1 as MainState).copy(
                isAppReady = true,
                cartBadgeCount = null,
            )
            // Adds one element for each JSON element kind to the descriptor being built. Element
            // indexes follow this call order, so reordering the calls changes which index means
            // which kind. Each sub-descriptor is wrapped in `defer`, which computes it only on
            // first access rather than while this builder is still running.
            25 -> (p1 as ClassSerialDescriptorBuilder).let { builder -> builder.element("JsonPrimitive", defer(fun(): SerialDescriptor {
                return JsonPrimitive.serializer().descriptor
            }))
            builder.element("JsonNull", defer(fun(): SerialDescriptor {
                return JsonNull.serializer().descriptor
            }))
            builder.element("JsonLiteral", defer(fun(): SerialDescriptor {
                return JsonLiteralSerializer.descriptor
            }))
            builder.element("JsonObject", defer(fun(): SerialDescriptor {
                return JsonObject.serializer().descriptor
            }))
            builder.element("JsonArray", defer(fun(): SerialDescriptor {
                return JsonArray.serializer().descriptor
            })) }
            // Formats one map entry as a quoted, escaped key, a colon, and the value's JSON text.
            // For example, "a" mapped to JsonPrimitive(1) gives "a":1. A key that is not a String,
            // or a value that is not a JsonElement, throws at the cast.
            26 -> (p1 as Map.Entry<*, *>).let { (k, v) -> buildString { printQuoted(k as String); append(':'); append(v as JsonElement)  }  }
            27 -> Unit
            // Expands the menu section and clears `categoryId` together. The `else` below catches
            // every index outside 0 to 28, including negative ones, and clears only
            // `displayTitle`.
            28 -> (p1 as MenuSectionState).copy(
                isExpanded = true,
                categoryId = null,
            )
            else -> (p1 as MenuSectionState).copy(
                displayTitle = null,
            )
        }
}
