/*
 * Implements a one-argument function whose behaviour is fixed at construction by caseIndex. Cases
 * 10 to 13 take a Koin Module and register definitions for platform services, data sources,
 * repositories, use cases, UI mappers and view models. Most other cases take a screen state and
 * return an altered copy, or return a 200 ms fade transition. invoke is the only entry point, and
 * registerModules runs only through case 13. The definition objects passed to single and factory
 * are run by Koin when a type is resolved, not when it is registered, so each type a constructor
 * asks for must be in a module of the same Koin application by then.
 */
package app.modules

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.res.Resources
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.data.analytics.AnalyticsTracker
import app.data.analytics.CrashReporter
import app.data.analytics.EventLogger
import app.data.auth.AuthRepository
import app.data.cart.CartDataSource
import app.data.cart.CartMapper
import app.data.cart.CartRepository
import app.data.cart.CartStore
import app.data.cart.CartValidator
import app.data.config.ConfigRepository
import app.data.download.DownloadRepository
import app.data.feedback.FeedbackDataSource
import app.data.feedback.FeedbackRepository
import app.data.local.LocalStorage
import app.data.local.PreferencesStore
import app.data.local.SessionStore
import app.data.menu.ArticleDataSource
import app.data.menu.ArticleMapper
import app.data.menu.ArticleRepository
import app.data.menu.CategoryMapper
import app.data.menu.MenuCache
import app.data.menu.MenuDataSource
import app.data.menu.MenuMapper
import app.data.menu.MenuRepository
import app.data.menu.ModifierMapper
import app.data.network.HttpClientProvider
import app.data.order.OrderCache
import app.data.order.OrderDataSource
import app.data.order.OrderHistoryStore
import app.data.order.OrderMapper
import app.data.order.OrderRepository
import app.data.order.OrderService
import app.data.order.OrderStatusProvider
import app.data.payment.PaymentDataSource
import app.data.payment.PaymentMapper
import app.data.payment.PaymentMethodStore
import app.data.payment.PaymentRepository
import app.data.place.PlaceCache
import app.data.place.PlaceDataSource
import app.data.place.PlaceMapper
import app.data.place.PlaceRepository
import app.data.place.PlaceStore
import app.data.push.PushRepository
import app.data.receipt.ReceiptRepository
import app.data.user.UserDataSource
import app.data.user.UserRepository
import app.di.ComponentProviders
import app.di.ServiceProviders
import app.di.common.CommonProviders
import app.di.data.DataSourceProviders
import app.di.data.RepositoryProviders
import app.domain.usecase.GetArticleUseCase
import app.domain.usecase.GetCartUseCase
import app.domain.usecase.GetConfigUseCase
import app.domain.usecase.GetMenuUseCase
import app.domain.usecase.GetOrdersUseCase
import app.domain.usecase.GetPlaceUseCase
import app.domain.usecase.GetUserUseCase
import app.domain.usecase.PlaceOrderUseCase
import app.domain.usecase.RegisterPushTokenUseCase
import app.domain.usecase.SignInUseCase
import app.domain.usecase.SignOutUseCase
import app.domain.usecase.UpdateCartUseCase
import app.infra.AndroidResourceProvider
import app.infra.ClipboardHandler
import app.infra.DefaultFileDownloader
import app.infra.IntentFactory
import app.infra.LinkHandler
import app.infra.ResourceProvider
import app.infra.ShareHandler
import app.infra.api.FileDownloader
import app.infra.push.PushMessageParser
import app.infra.push.PushNotificationBuilder
import app.infra.push.PushTokenManager
import app.koin.definitions.KoinDefinitions
import app.platform.AppDispatchers
import app.platform.ConnectivityMonitor
import app.platform.DeviceInfo
import app.presentation.about.AboutViewModel
import app.presentation.account.AccountUiMapper
import app.account.AccountViewModel
import app.presentation.cart.CartUiMapper
import app.cart.CartViewModel
import app.presentation.categories.CategoriesViewModel
import app.presentation.checkout.CheckoutUiMapper
import app.presentation.checkout.CheckoutViewModel
import app.presentation.common.PriceFormatter
import app.presentation.feedback.FeedbackUiMapper
import feedback.FeedbackViewModel
import app.signin.LoginViewModel
import app.callbacks.MainViewModel
import app.presentation.menu.MenuViewModel
import app.presentation.notifications.DefaultNotificationHandler
import app.presentation.notifications.NotificationHandler
import app.presentation.notifications.NotificationsState
import app.presentation.notifications.NotificationsViewModel
import app.presentation.onboarding.OnboardingViewModel
import app.presentation.orders.OrdersViewModel
import app.presentation.payment.PaymentUiMapper
import app.presentation.payment.PaymentViewModel
import app.presentation.places.PlacesUiMapper
import app.presentation.places.PlacesViewModel
import app.presentation.profile.ProfileState
import app.presentation.profile.ProfileUiMapper
import app.presentation.profile.ProfileViewModel
import app.presentation.receipt.ReceiptViewModel
import app.presentation.search.SearchUiMapper
import app.presentation.search.SearchViewModel
import app.presentation.settings.SettingsViewModel
import app.presentation.signup.SignUpState
import app.presentation.signup.SignUpViewModel
import app.presentation.splash.SplashViewModel
import app.presentation.start.StartUiMapper
import app.presentation.start.StartViewModel
import app.presentation.webpage.WebPageViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsMapper
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsState
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel
import se.lordatra.bstl.presentation.screen.article.details.decreaseQuantity
import se.lordatra.bstl.presentation.screen.article.details.disableBottomBar
import se.lordatra.bstl.presentation.screen.article.details.enableBottomBar
import se.lordatra.bstl.presentation.screen.article.details.increaseQuantity
import se.lordatra.bstl.presentation.screen.article.details.quantityState
import se.lordatra.bstl.presentation.screen.article.details.resetQuantity

/**
 * Holds several single-argument lambdas in one class; [caseIndex] selects which body runs.
 */
class ModuleConfigurator(val caseIndex: Int) : (Any) -> Any? {

    /**
     * Registers the data layer and use cases as singletons, so every consumer that resolves one of
     * these types shares one instance per Koin application. Each definition object is a Koin
     * definition that receives the scope and parameters when first resolved. Declaration order
     * here does not decide construction order, because Koin builds each single on its first
     * lookup.
     */
    private fun registerModules(module: Module): kotlin.Unit {
        // HttpClientProvider is registered first, but it is still built only when something first
        // asks for it or for a type that depends on it.
        module.single<HttpClientProvider>(definition = ComponentProviders(2, 26))
        // The three local stores are singletons, so every repository that depends on them reads
        // and writes the same store instance.
        module.single<LocalStorage>(definition = RepositoryProviders(2, 7))
        module.single<PreferencesStore>(definition = RepositoryProviders(2, 18))
        module.single<SessionStore>(definition = RepositoryProviders(2, 29))
        // The place-related types use DataSourceProviders with two arguments; later entries pass
        // one argument or none, which selects a different constructor of that class.
        module.single<ConfigRepository>(definition = DataSourceProviders(2, 9))
        module.single<PlaceRepository>(definition = DataSourceProviders(2, 10))
        module.single<PlaceDataSource>(definition = DataSourceProviders(2, 11))
        module.single<PlaceCache>(definition = DataSourceProviders(2, 12))
        module.single<PlaceMapper>(definition = DataSourceProviders(2, 13))
        // The order types share one ComponentProviders definition class and differ only in the
        // second argument.
        module.single<OrderRepository>(definition = ComponentProviders(2, 16))
        module.single<OrderDataSource>(definition = ComponentProviders(2, 17))
        module.single<OrderCache>(definition = ComponentProviders(2, 18))
        module.single<OrderMapper>(definition = ComponentProviders(2, 19))
        module.single<OrderService>(definition = ComponentProviders(2, 20))
        module.single<OrderStatusProvider>(definition = ComponentProviders(2, 21))
        module.single<OrderHistoryStore>(definition = ComponentProviders(2, 22))
        // Use cases are singletons as well, so any state they hold is shared by every view model
        // that injects them.
        module.single<GetPlaceUseCase>(definition = ComponentProviders(2, 23))
        module.single<GetMenuUseCase>(definition = ComponentProviders(2, 24))
        module.single<GetCartUseCase>(definition = ComponentProviders(2, 25))
        module.single<UpdateCartUseCase>(definition = ComponentProviders(2, 27))
        module.single<PlaceOrderUseCase>(definition = ComponentProviders(2, 28))
        module.single<GetConfigUseCase>(definition = ComponentProviders(2, 29))
        // From here, use cases and repositories take their definitions from RepositoryProviders.
        module.single<SignInUseCase>(definition = RepositoryProviders(2, 0))
        module.single<SignOutUseCase>(definition = RepositoryProviders(2, 1))
        module.single<GetUserUseCase>(definition = RepositoryProviders(2, 2))
        module.single<GetOrdersUseCase>(definition = RepositoryProviders(2, 3))
        module.single<GetArticleUseCase>(definition = RepositoryProviders(2, 4))
        module.single<RegisterPushTokenUseCase>(definition = RepositoryProviders(2, 5))
        module.single<UserRepository>(definition = RepositoryProviders(2, 6))
        module.single<UserDataSource>(definition = RepositoryProviders(2, 8))
        module.single<MenuRepository>(definition = RepositoryProviders(2, 9))
        module.single<MenuDataSource>(definition = RepositoryProviders(2, 10))
        module.single<MenuCache>(definition = RepositoryProviders(2, 11))
        module.single<MenuMapper>(definition = RepositoryProviders(2, 12))
        module.single<ArticleRepository>(definition = RepositoryProviders(2, 13))
        module.single<ArticleDataSource>(definition = RepositoryProviders(2, 14))
        module.single<ArticleMapper>(definition = RepositoryProviders(2, 15))
        module.single<CategoryMapper>(definition = RepositoryProviders(2, 16))
        module.single<CartRepository>(definition = RepositoryProviders(2, 17))
        module.single<CartDataSource>(definition = RepositoryProviders(2, 19))
        module.single<CartStore>(definition = RepositoryProviders(2, 20))
        module.single<CartMapper>(definition = RepositoryProviders(2, 21))
        module.single<CartValidator>(definition = RepositoryProviders(2, 22))
        module.single<ModifierMapper>(definition = RepositoryProviders(2, 23))
        module.single<PaymentRepository>(definition = RepositoryProviders(2, 24))
        module.single<PaymentDataSource>(definition = RepositoryProviders(2, 25))
        module.single<PaymentMapper>(definition = RepositoryProviders(2, 26))
        module.single<PaymentMethodStore>(definition = RepositoryProviders(2, 27))
        // PlaceStore is the one entry that builds RepositoryProviders with its default
        // constructor.
        module.single<PlaceStore>(definition = RepositoryProviders())
        // Definitions from here to 197, and again from 204, use the single-argument
        // DataSourceProviders constructor.
        module.single<AuthRepository>(definition = DataSourceProviders(0))
        module.single<PushRepository>(definition = DataSourceProviders(1))
        // binds adds TipRepository, CampaignRepository and CartRepository from the checkout
        // package as extra lookup types for the same singleton. Resolving any of them returns the
        // ReceiptRepository instance, so the object the definition creates must implement all
        // three. Otherwise the cast fails when one of them is looked up.
        module.single<ReceiptRepository>(definition = DataSourceProviders(2)) binds arrayOf(app.checkout.ui.TipRepository::class, app.checkout.ui.CampaignRepository::class, app.checkout.ui.CartRepository::class)
        // Both get() calls are resolved by the parameter types of the CartJourneyStore constructor
        // when SessionRepository is first requested. If either type is not registered, resolution
        // throws at that moment, not at startup.
        module.single<app.checkout.ui.SessionRepository> { app.checkout.ui.CheckoutSessionRepository(app.checkout.ui.CartJourneyStore(get(), get())) }
        // factory gives a new PaymentHolder on every request, each with its own new
        // PlainAddressFormatter. State kept in a holder is not shared between callers.
        module.factory { app.checkout.ui.PaymentHolder(get(), app.checkout.ui.PlainAddressFormatter()) }
        // Every consumer of CheckoutSettings sees this one value, so with keepCartOnBack set to
        // false that behaviour applies to the whole app.
        module.single { app.checkout.model.CheckoutSettings(keepCartOnBack = false) }
        // get() supplies the single argument of AppContextProvider from this Koin scope.
        module.single<app.checkout.ui.ContextProvider> { app.checkout.ui.AppContextProvider(get()) }
        // The shared definition object is invoked with the current scope (this) and the parameter
        // holder (it). Its untyped result is cast to PaymentDependencies, which also fixes the
        // registered type. A result of another type throws ClassCastException on first resolution.
        module.single { app.di.DefinitionLambda(2, 20).invoke(this, it) as app.checkout.ui.PaymentDependencies }
        // A new CheckoutDates is built once and returned for every DateFormatter lookup.
        module.single<app.checkout.ui.DateFormatter> { app.checkout.ui.CheckoutDates() }
        // Analytics, feedback, crash and download types finish the list with the single-argument
        // DataSourceProviders constructor.
        module.single<AnalyticsTracker>(definition = DataSourceProviders(3))
        module.single<EventLogger>(definition = DataSourceProviders(4))
        module.single<FeedbackRepository>(definition = DataSourceProviders(5))
        module.single<FeedbackDataSource>(definition = DataSourceProviders(6))
        module.single<CrashReporter>(definition = DataSourceProviders(7))
        module.single<DownloadRepository>(definition = DataSourceProviders(8))
    }

    /**
     * Runs the body chosen by caseIndex. p0 is cast without a check to the type that case expects,
     * so a wrong argument type throws ClassCastException. Cases 0, 14 to 19 and the fade cases
     * ignore p0.
     */
    override fun invoke(p0: Any): Any? {
        // Each index from 0 to 28 has its own branch. Any other value, negative ones included,
        // falls into else, which requires p0 to be an Int.
        return when (caseIndex) {
            // Builds a fresh ConfiguratorState with its first constructor argument set to true and
            // ignores the input.
            0 -> ConfiguratorState(true)
            // copy(true) sets whichever property comes first in NotificationsState's primary
            // constructor. Reordering that constructor silently changes what these three cases
            // toggle.
            1 -> (p0 as NotificationsState).copy(true)
            // Same result as case 1: the first NotificationsState property is set to true.
            2 -> (p0 as NotificationsState).copy(true)
            // Sets the first NotificationsState property back to false and keeps all other fields.
            3 -> (p0 as NotificationsState).copy(false)
            // Cases 4 and 5 toggle only isRefreshing, so other fields such as an error survive a
            // refresh.
            4 -> (p0 as SignUpState).copy(isRefreshing = true)
            5 -> (p0 as SignUpState).copy(isRefreshing = false)
            // Like cases 1 to 3, the positional argument sets the first constructor property of
            // SignUpState.
            6 -> (p0 as SignUpState).copy(true)
            // Submission start clears any earlier error so it does not stay on screen while the
            // request runs.
            7 -> (p0 as ProfileState).copy(error = null, isSubmitting = true)
            // Loading start also clears the error, the same way a submission start does.
            8 -> (p0 as ProfileState).copy(isLoading = true, error = null)
            // Clears both busy flags in one copy, so a state that was loading and submitting ends
            // idle. error is kept, so a failure set earlier stays visible.
            9 -> (p0 as ProfileState).copy(isLoading = false, isSubmitting = false)
            10 -> {
                // Cases 10 to 13 each treat p0 as the Koin Module to fill and return Unit.
                val module = p0 as Module

                // These eight platform objects come from KoinDefinitions and are singletons, so
                // services such as NotificationManager and FirebaseAuth resolve to one instance.
                module.single<NotificationManager>(definition = KoinDefinitions(14))
                module.single<DownloadManager>(definition = KoinDefinitions(15))
                module.single<Resources>(definition = KoinDefinitions(16))
                module.single<FirebaseAuth>(definition = KoinDefinitions(17))
                module.single<FirebaseMessaging>(definition = KoinDefinitions(18))
                module.single<DeviceInfo>(definition = KoinDefinitions(19))
                module.single<ConnectivityMonitor>(definition = KoinDefinitions(20))
                module.single<AppDispatchers>(definition = KoinDefinitions(21))
                // bind also registers the singleton under NotificationHandler, so code asking for
                // the interface gets this same DefaultNotificationHandler.
                module.single<DefaultNotificationHandler>(definition = ServiceProviders(2, 0)) bind NotificationHandler::class
                // Lookups of FileDownloader return this DefaultFileDownloader instance.
                module.single<DefaultFileDownloader>(definition = ServiceProviders(2, 1)) bind FileDownloader::class
                module.single<LinkHandler>(definition = ServiceProviders(2, 2))
                module.single<PushTokenManager>(definition = ServiceProviders(2, 3))
                module.single<PushMessageParser>(definition = ServiceProviders(2, 4))
                module.single<ShareHandler>(definition = ServiceProviders(2, 5))
                // ResourceProvider lookups resolve to this AndroidResourceProvider singleton.
                module.single<AndroidResourceProvider>(definition = ServiceProviders(2, 6)) bind ResourceProvider::class
                module.single<ClipboardHandler>(definition = ServiceProviders(2, 7))
                module.single<IntentFactory>(definition = ServiceProviders(2, 8))
                // PushNotificationBuilder is the only entry in this case whose definition comes
                // from CommonProviders.
                module.single<PushNotificationBuilder>(definition = CommonProviders(2, 29))
                // Returns Unit explicitly because the block is an expression whose value becomes
                // the result of invoke.
                Unit
            }

            11 -> {
                val module = p0 as Module

                // UI mappers are singletons shared by all view models. The second arguments used
                // here (12 to 20, then 10 and 11) are listed out of order, which does not matter
                // because each single is built lazily.
                module.single<PriceFormatter>(definition = ServiceProviders(2, 12))
                module.single<AccountUiMapper>(definition = ServiceProviders(2, 13))
                module.single<PlacesUiMapper>(definition = ServiceProviders(2, 14))
                module.single<FeedbackUiMapper>(definition = ServiceProviders(2, 15))
                module.single<CheckoutUiMapper>(definition = ServiceProviders(2, 16))
                module.single<StartUiMapper>(definition = ServiceProviders(2, 17))
                module.single<ArticleDetailsMapper>(definition = ServiceProviders(2, 18))
                module.single<SearchUiMapper>(definition = ServiceProviders(2, 19))
                module.single<CartUiMapper>(definition = ServiceProviders(2, 20))
                module.single<ProfileUiMapper>(definition = ServiceProviders(2, 10))
                module.single<PaymentUiMapper>(definition = ServiceProviders(2, 11))
                // Unit is again the value of this when branch.
                Unit
            }

            12 -> {
                val module = p0 as Module

                // View models are registered with factory, so each lookup builds a new instance
                // and screens never share view-model state through Koin.
                module.factory<SearchViewModel>(definition = ComponentProviders(2, 1))
                module.factory<MainViewModel>(definition = ComponentProviders(2, 7))
                module.factory<ArticleDetailsViewModel>(definition = ComponentProviders(2, 8))
                module.factory<MenuViewModel>(definition = ComponentProviders(2, 9))
                module.factory<CartViewModel>(definition = ComponentProviders(2, 10))
                module.factory<CheckoutViewModel>(definition = ComponentProviders(2, 11))
                module.factory<CategoriesViewModel>(definition = ComponentProviders(2, 12))
                module.factory<WebPageViewModel>(definition = ComponentProviders(2, 13))
                module.factory<SplashViewModel>(definition = ComponentProviders(2, 14))
                // From LoginViewModel to ConfiguratorViewModel the factories come from
                // ServiceProviders with second arguments 21 to 29. The rest use
                // ComponentProviders.
                module.factory<LoginViewModel>(definition = ServiceProviders(2, 21))
                module.factory<AccountViewModel>(definition = ServiceProviders(2, 22))
                module.factory<FeedbackViewModel>(definition = ServiceProviders(2, 23))
                module.factory<StartViewModel>(definition = ServiceProviders(2, 24))
                module.factory<PlacesViewModel>(definition = ServiceProviders(2, 25))
                module.factory<OnboardingViewModel>(definition = ServiceProviders(2, 26))
                module.factory<AboutViewModel>(definition = ServiceProviders(2, 27))
                module.factory<NotificationsViewModel>(definition = ServiceProviders(2, 28))
                // ConfiguratorViewModel is referenced without an import, so it is resolved from
                // this file's own package.
                module.factory<ConfiguratorViewModel>(definition = ServiceProviders(2, 29))
                // The remaining view models use ComponentProviders with second arguments 0 and 2
                // to 6.
                module.factory<SignUpViewModel>(definition = ComponentProviders(2, 0))
                module.factory<OrdersViewModel>(definition = ComponentProviders(2, 2))
                module.factory<ProfileViewModel>(definition = ComponentProviders(2, 3))
                module.factory<PaymentViewModel>(definition = ComponentProviders(2, 4))
                module.factory<ReceiptViewModel>(definition = ComponentProviders(2, 5))
                module.factory<SettingsViewModel>(definition = ComponentProviders(2, 6))
                Unit
            }

            // registerModules returns Unit, so this case matches the others that fill a module.
            13 -> registerModules(p0 as Module)
            // Cases 14 and 19 do nothing and return Unit whatever p0 is.
            14 -> Unit
            // Returns an enter transition that fades in over 200 milliseconds with tween's default
            // easing. Case 17 returns the same.
            15 -> fadeIn(tween(200))
            // The matching exit transition fades out over 200 milliseconds. Case 18 returns the
            // same.
            16 -> fadeOut(tween(200))
            17 -> fadeIn(tween(200))
            18 -> fadeOut(tween(200))
            19 -> Unit
            // Cases 20 to 23 pass the state to functions on ArticleDetailsViewModel's companion
            // and return whatever those functions return.
            20 -> ArticleDetailsViewModel.showLoading(p0 as ArticleDetailsState)
            21 -> ArticleDetailsViewModel.hideLoading(p0 as ArticleDetailsState)
            22 -> ArticleDetailsViewModel.showAddedToCart(p0 as ArticleDetailsState)
            23 -> ArticleDetailsViewModel.clearError(p0 as ArticleDetailsState)
            // Cases 24 to 28 call top-level functions from the article details package on the same
            // state type. The else branch calls quantityState with p0 as an Int.
            24 -> increaseQuantity(p0 as ArticleDetailsState)
            25 -> decreaseQuantity(p0 as ArticleDetailsState)
            26 -> resetQuantity(p0 as ArticleDetailsState)
            27 -> enableBottomBar(p0 as ArticleDetailsState)
            28 -> disableBottomBar(p0 as ArticleDetailsState)
            else -> quantityState(p0 as Int)
        }
    }
}
