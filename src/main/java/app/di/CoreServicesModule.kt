package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountService
import app.account.UserAccountService
import app.coroutines.CoroutineContextProvider
import app.data.prefs.UserPreferences
import app.data.remote.SettingsRepository
import app.data.remote.VersionRepository
import app.json.JsonParser
import app.links.UrlMatcher
import app.logging.ErrorLogger
import app.network.AndroidConnectivityProvider
import app.network.ConnectivityProvider
import app.user.UserRepository
import account.UpdatesProvider
import com.google.gson.Gson
import com.google.firebase.auth.FirebaseAuth
import config.GetAppConfigUseCase
import domain.ResultMapper
import org.koin.core.module.Module
import startpage.Resources
import startpage.StartPageViewModel

/**
 * The core services the app's shell and start page use: the error log, the coroutine contexts,
 * the user, version and settings repositories, connectivity, links and the start page's model.
 */
class CoreServicesModule(@JvmField val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { ErrorLogger() }
        // The theme stores' parser, over the app's Gson with the theme adapters (the article module's JSON engine).
        module.single { JsonParser(get<Gson>()) }
        module.single { CoroutineContextProvider() }
        module.single { UserRepository(get()) { FirebaseAuth.getInstance().currentUser?.uid } }
        module.single<AccountService> { UserAccountService(get()) }
        module.single { VersionRepository(get()) }
        module.single { SettingsRepository(get()) }
        module.single { UserPreferences(get()) }
        module.single<ConnectivityProvider> { AndroidConnectivityProvider(get()) }
        module.single { UrlMatcher() }
        // The account view model's repository (the view model itself: ModuleConfigurator → ServiceProviders 22).
        module.single { app.repository.AccountRepository(get(), FirebaseAuth.getInstance(), get()) }
        // DefinitionLambda's branches (the sign-in methods view model among them) and what they look up.
        DefinitionLambdaModule(0).invoke(module)
        // The menu sections' sources (its navigator is the running activity's, bound by MainActivity).
        module.single { app.data.cart.Repository(get()) }
        module.factory { app.data.menu.MenuSource(get()) }
        module.factory { app.data.cart.CartSource(get()) }
        // The articles view model's checkout settings (the default: the cart clears on leaving the menu) and prices.
        module.single { app.checkout.CheckoutRepository() }
        module.single { app.pricing.PricingSource(get<Context>().resources) }
        // The place-details route's view model: the route's place, fetched over the API.
        module.factory { p -> app.placedetails.placeDetailsViewModel(get(), p.getOrNull() ?: SavedStateHandle(), get<Context>().resources) }
        // The cart route's view model: the guest's cart, fetched through the payment gateway.
        module.factory { p -> app.cart.CartReviewViewModel(get(), p.getOrNull() ?: SavedStateHandle()) }
        // The order-details route's view model: the route's order (its orderId argument), read through the orders repository.
        module.factory { p -> app.orderdetails.orderDetailsViewModel(p.getOrNull() ?: SavedStateHandle(), get<Context>().resources, get()) }
        module.factory { StartPageViewModel(get(), get(), ResultMapper(get()), Resources(), GetAppConfigUseCase(get()), UpdatesProvider(get())) }
    }
}
