package app.di

import accountsettings.AccountSettingsViewModel
import app.errors.ErrorMessageResolver
import app.modules.FeedbackCallbacks
import articleview.ArticleDetailsViewModel
import articleview.ArticleStringProvider
import auth.signin.DefaultSignInHandler
import auth.signin.SignInHandler
import auth.signin.SignInMethodsViewModel
import banner.BannerInformation
import cache.MemoryCache
import data.AllergyRepository
import data.ConfigCache
import data.DownloadPolicy
import data.ReceiptStorage
import data.SettingsStore
import errors.DefaultErrorMessages
import format.TextFormatter
import login.LoginEvents
import login.LoginFlow
import menu.MenuHolder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import place.PlaceDetailsRepository
import place.PlaceDetailsViewModel
import prefs.LoginOriginRouteStore
import prefs.SharedPreferencesLoginOriginRouteStore
import resource.ResourceProvider
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsActions
import se.lordatra.bstl.presentation.screen.article.details.EmptyArticleDetailsActions
import sheet.SheetRepository
import sheet.SheetViewModel
import startpage.StartPageResources

/**
 * DefinitionLambda's branches under the types they build (services as singles, view models as factories), with
 * the lookups they make that no other module binds. The branches the module catalogs already register
 * (download repository, cart pricing, article details and search mappers, payment dependencies, the cart and
 * profile view models) are registered there, through the same branches.
 */
class DefinitionLambdaModule(@JvmField val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<DefaultSignInHandler>(definition = definitionLambda(0)) bind SignInHandler::class
        module.single<SettingsStore>(definition = definitionLambda(1))
        module.single<ReceiptStorage>(definition = definitionLambda(2))
        module.single<DefaultErrorMessages>(definition = definitionLambda(3))
        module.single<ErrorMessageResolver>(definition = definitionLambda(4))
        module.single<DownloadPolicy>(definition = definitionLambda(6))
        module.single<ConfigCache>(definition = definitionLambda(7))
        module.single<AllergyRepository>(definition = definitionLambda(8))
        module.single<MemoryCache>(definition = definitionLambda(9))
        module.single<StartPageResources>(definition = definitionLambda(10))
        module.single<MenuHolder>(definition = definitionLambda(11))
        module.single<ResourceProvider>(definition = definitionLambda(12))
        module.single<ArticleStringProvider>(definition = definitionLambda(13))
        module.single<SheetRepository>(definition = definitionLambda(14))
        module.single<PlaceDetailsRepository>(definition = definitionLambda(15))
        module.single<TextFormatter>(definition = definitionLambda(16))
        module.factory<BannerInformation>(definition = definitionLambda(21))
        module.factory<ArticleDetailsViewModel>(definition = definitionLambda(22))
        module.factory<PlaceDetailsViewModel>(definition = definitionLambda(23))
        module.factory<SheetViewModel>(definition = definitionLambda(25))
        module.factory<AccountSettingsViewModel>(definition = definitionLambda(27))
        module.factory<SignInMethodsViewModel>(definition = definitionLambda(28))
        module.factory<FeedbackCallbacks>(definition = definitionLambda(29))
        // What the branches look up and nothing else binds: the login origin route and email in the app's
        // preferences, the sign-in events and flow, the account, the offline mode and the article actions.
        module.single<LoginOriginRouteStore> { SharedPreferencesLoginOriginRouteStore(get()) }
        module.single<LoginEvents> { object : LoginEvents {} }
        module.single { LoginFlow(get()) }
        module.single { account.AccountRepository(get()) }
        module.single { app.session.SessionRepository(get()) }
        module.single { pb.OfflineModeUseCase(get(), get(), get()) }
        module.single<ArticleDetailsActions> { EmptyArticleDetailsActions() }
    }
}

/** DefinitionLambda's branch [index] as the Koin definition of the type it builds. */
@Suppress("UNCHECKED_CAST")
fun <T> definitionLambda(index: Int): Definition<T> = DefinitionLambda(2, index) as Definition<T>
