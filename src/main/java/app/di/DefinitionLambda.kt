/*
 * Maps a numeric definition index to a factory that builds one object from a Koin scope. invoke
 * receives a Scope and a ParametersHolder and switches on definitionIndex. The chosen branch
 * resolves each constructor dependency with get by class alone (no qualifier, no parameters),
 * casts it down to the expected type and returns a newly built object. Several branches ask the
 * scope for types that other branches of this class build, such as ResourceProvider,
 * PlaceDetailsRepository, AllergyRepository, SheetRepository and CartPricing, so those must be
 * resolvable in the same scope first. Indices 0 to 28 each select one type, and every other value
 * falls through to FeedbackCallbacks.
 */
package app.di

import accountsettings.AccountSettingsViewModel
import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import article.ArticleDetails
import article.ArticleDetailsActions
import article.ArticleFilter
import article.ArticleFlow
import article.ArticleLoader
import article.ArticleSaver
import articleview.ArticleDetailsViewModel
import articleview.ArticleStringProvider
import banner.BannerInformation
import cache.MemoryCache
import cart.CartPricing
import app.cart.CartViewModel
import config.GetAppConfigUseCase
import connectivity.ConnectivityChecker
import data.AllergyRepository
import data.ConfigCache
import data.DownloadPolicy
import data.DownloadRepository
import data.ReceiptStorage
import data.SettingsStore
import database.LocalDatabase
import domain.AccountRepository
import domain.ArticleDetailsState
import domain.ArticleEditMode
import domain.ArticleSource
import domain.AuthRepository
import domain.ProfileRepository
import domain.UserPreferences
import errors.DefaultErrorMessages
import app.errors.ErrorMessageResolver
import app.modules.FeedbackCallbacks
import flags.FeatureFlags
import flags.SessionFlags
import format.TextFormatter
import kotlin.jvm.internal.Lambda
import app.logging.ErrorLogger
import menu.MenuHolder
import navigation.ArticleNavigator
import network.NetworkConfig
import pb.OfflineModeUseCase
import app.checkout.ui.PaymentDependencies
import place.PlaceDetailsRepository
import place.PlaceDetailsViewModel
import preferences.AppPreferences
import profile.ProfileViewModel
import repository.CartRepository
import resource.ResourceProvider
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsMapper
import search.SearchMapper
import sheet.SheetRepository
import sheet.SheetViewModel
import auth.signin.DefaultSignInHandler as SignInHandler
import signin.SignInMethodsProvider
import auth.signin.SignInMethodsViewModel
import startpage.StartPageResources
import store.ArticleStore
import telemetry.Telemetry
import tracking.EventTracker

/** Builds the dependency selected by [definitionIndex] from the given scope. */
class DefinitionLambda(arity: Int, @JvmField val definitionIndex: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Every call constructs a fresh object, and nothing is cached here, so any reuse of one
     * instance has to come from whoever calls invoke. scope must be a Scope and parameters a
     * non-null ParametersHolder, or the casts at the top of every branch throw before anything is
     * built. If get cannot resolve a dependency, its exception propagates out of invoke and no
     * object is returned.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any? =
        when (definitionIndex) {
            // Builds the class imported under the alias SignInHandler, whose declared name is
            // DefaultSignInHandler, so searching for SignInHandler alone will not find its
            // declaration.
            0 -> {
                // Each branch begins with this same cast. Any argument that is not a Koin Scope
                // fails here with a ClassCastException.
                val `$this$single` = scope as org.koin.core.scope.Scope
                // The cast result is discarded, so the line only asserts the argument's type. The
                // holder is never read, since every get below passes null for parameters.
                parameters as org.koin.core.parameter.ParametersHolder
                // get with a null qualifier and null parameters asks for the unqualified
                // definition of the class. The result comes back as Any? and is cast down, so a
                // resolved object that is not a Resources makes this line throw.
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                val connectivityChecker = `$this$single`.get<Any?>(ConnectivityChecker::class, null, null) as ConnectivityChecker
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                // The constructor arguments are passed positionally in the same order as the
                // lookups above: resources, connectivity checker, logger.
                SignInHandler(resources, connectivityChecker, errorLogger)
            }
            1 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val localDatabase = `$this$single`.get<Any?>(LocalDatabase::class, null, null) as LocalDatabase
                // The only dependency is the LocalDatabase, so this store can be built as soon as
                // the database resolves.
                SettingsStore(localDatabase)
            }
            2 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val appPreferences = `$this$single`.get<Any?>(AppPreferences::class, null, null) as AppPreferences
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                val context = `$this$single`.get<Any?>(Context::class, null, null) as Context
                // Lookup order and argument order match: preferences, logger, then context. Keep
                // both in step with the ReceiptStorage constructor when editing.
                ReceiptStorage(appPreferences, errorLogger, context)
            }
            3 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                DefaultErrorMessages()
            }
            4 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                // Resources goes first and the logger second, the same order in which they are
                // fetched.
                ErrorMessageResolver(resources, errorLogger)
            }
            // Worked example: with definitionIndex 5, invoke fetches Context and then
            // DownloadManager from the scope and returns DownloadRepository(context, manager). The
            // scope therefore needs a definition for Android's DownloadManager as well as Context.
            5 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val context = `$this$single`.get<Any?>(Context::class, null, null) as Context
                val manager = `$this$single`.get<Any?>(DownloadManager::class, null, null) as DownloadManager
                // Index 25 also asks the scope for a DownloadRepository when it builds
                // SheetViewModel.
                DownloadRepository(context, manager)
            }
            6 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val context = `$this$single`.get<Any?>(Context::class, null, null) as Context
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                // DownloadPolicy takes the Context first and the ErrorLogger second, in the order
                // they are fetched.
                DownloadPolicy(context, errorLogger)
            }
            7 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val context = `$this$single`.get<Any?>(Context::class, null, null) as Context
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                ConfigCache(0)
            }
            // AllergyRepository is also requested by index 20, index 27 and the fallback branch.
            // How it resolves therefore affects PaymentDependencies, AccountSettingsViewModel and
            // FeedbackCallbacks.
            8 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                val networkConfig = `$this$single`.get<Any?>(NetworkConfig::class, null, null) as NetworkConfig
                // The argument order here is logger, resources, network config, which differs from
                // most branches where Resources comes first.
                AllergyRepository(errorLogger, resources, networkConfig)
            }
            // Nothing is fetched from the scope here. The scope cast still runs and throws on a
            // wrong argument, but its value is not kept.
            9 -> {
                scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                // Index 14 passes a MemoryCache from the scope into SheetRepository.
                MemoryCache()
            }
            10 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                // StartPageResources needs only the Android Resources.
                StartPageResources(resources)
            }
            11 -> {
                scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                // Like indices 9 and 17, this branch builds its object without any lookup.
                MenuHolder()
            }
            // ResourceProvider is requested by indices 14, 15, 20 and 24, so a failure to resolve
            // its Resources or ErrorLogger also blocks those branches.
            12 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                ResourceProvider(resources, errorLogger)
            }
            13 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                // Index 22 passes an ArticleStringProvider into ArticleDetailsViewModel.
                ArticleStringProvider(resources)
            }
            // SheetRepository has four dependencies. Three of them (MemoryCache, ResourceProvider,
            // PlaceDetailsRepository) are types built by indices 9, 12 and 15 of this class, and
            // PlaceDetailsRepository itself needs a ResourceProvider. Resolving this branch can
            // therefore pull in a chain of other definitions.
            14 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                val memoryCache = `$this$single`.get<Any?>(MemoryCache::class, null, null) as MemoryCache
                val resourceProvider = `$this$single`.get<Any?>(ResourceProvider::class, null, null) as ResourceProvider
                val placeDetailsRepository = `$this$single`.get<Any?>(PlaceDetailsRepository::class, null, null) as PlaceDetailsRepository
                // Arguments follow the lookup order: resources, cache, provider, repository.
                SheetRepository(resources, memoryCache, resourceProvider, placeDetailsRepository)
            }
            15 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resourceProvider = `$this$single`.get<Any?>(ResourceProvider::class, null, null) as ResourceProvider
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                // ResourceProvider comes before Resources here, the reverse of indices 14 and 20.
                // Keep the order the constructor declares when editing.
                PlaceDetailsRepository(resourceProvider, resources)
            }
            16 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                // TextFormatter is built from Resources alone.
                TextFormatter(resources)
            }
            17 -> {
                scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                // Index 24 passes a CartPricing into CartViewModel.
                CartPricing()
            }
            18 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                // ArticleDetailsMapper and SearchMapper in index 19 each take only Resources.
                ArticleDetailsMapper(resources)
            }
            19 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                SearchMapper(resources)
            }
            // PaymentDependencies has six dependencies, the most of any branch before index 21.
            // Among them are ResourceProvider from index 12 and AllergyRepository from index 8.
            20 -> {
                val `$this$single` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val resources = `$this$single`.get<Any?>(Resources::class, null, null) as Resources
                val resourceProvider = `$this$single`.get<Any?>(ResourceProvider::class, null, null) as ResourceProvider
                val appPreferences = `$this$single`.get<Any?>(AppPreferences::class, null, null) as AppPreferences
                val errorLogger = `$this$single`.get<Any?>(ErrorLogger::class, null, null) as ErrorLogger
                val allergyRepository = `$this$single`.get<Any?>(AllergyRepository::class, null, null) as AllergyRepository
                val context = `$this$single`.get<Any?>(Context::class, null, null) as Context
                // Context is fetched and passed last, after the logger and the allergy repository.
                PaymentDependencies(resources, resourceProvider, appPreferences, errorLogger, allergyRepository, context)
            }
            // From here on the scope variable is named $this$viewModel, but the lookup steps are
            // the same as in the branches above.
            21 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val offlineModeUseCase = `$this$viewModel`.get<Any?>(OfflineModeUseCase::class, null, null) as OfflineModeUseCase
                // BannerInformation depends only on the OfflineModeUseCase.
                BannerInformation(offlineModeUseCase)
            }
            22 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val articleSource = `$this$viewModel`.get<Any?>(ArticleSource::class, null, null) as ArticleSource
                val accountRepository = `$this$viewModel`.get<Any?>(AccountRepository::class, null, null) as AccountRepository
                val articleDetails = `$this$viewModel`.get<Any?>(ArticleDetails::class, null, null) as ArticleDetails
                val articleStringProvider = `$this$viewModel`.get<Any?>(ArticleStringProvider::class, null, null) as ArticleStringProvider
                val articleLoader = `$this$viewModel`.get<Any?>(ArticleLoader::class, null, null) as ArticleLoader
                // GetAppConfigUseCase is also requested by indices 24, 26 and 28 and by the
                // fallback branch.
                val getAppConfigUseCase = `$this$viewModel`.get<Any?>(GetAppConfigUseCase::class, null, null) as GetAppConfigUseCase
                // The arguments keep the fetch order, with the config use case last.
                ArticleDetailsViewModel(articleSource, accountRepository, articleDetails, articleStringProvider, articleLoader, getAppConfigUseCase)
            }
            23 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                // The SavedStateHandle is resolved through get like any other dependency, so the
                // scope has to supply one.
                val handle = `$this$viewModel`.get<Any?>(SavedStateHandle::class, null, null) as SavedStateHandle
                val articleStore = `$this$viewModel`.get<Any?>(ArticleStore::class, null, null) as ArticleStore
                val telemetry = `$this$viewModel`.get<Any?>(Telemetry::class, null, null) as Telemetry
                val articleNavigator = `$this$viewModel`.get<Any?>(ArticleNavigator::class, null, null) as ArticleNavigator
                val placeDetailsRepository = `$this$viewModel`.get<Any?>(PlaceDetailsRepository::class, null, null) as PlaceDetailsRepository
                // PlaceDetailsRepository is the type built by index 15.
                PlaceDetailsViewModel(handle, articleStore, telemetry, articleNavigator, placeDetailsRepository)
            }
            24 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val handle = `$this$viewModel`.get<Any?>(SavedStateHandle::class, null, null) as SavedStateHandle
                val cartRepository = `$this$viewModel`.get<Any?>(CartRepository::class, null, null) as CartRepository
                val getAppConfigUseCase = `$this$viewModel`.get<Any?>(GetAppConfigUseCase::class, null, null) as GetAppConfigUseCase
                val featureFlags = `$this$viewModel`.get<Any?>(FeatureFlags::class, null, null) as FeatureFlags
                val cartPricing = `$this$viewModel`.get<Any?>(CartPricing::class, null, null) as CartPricing
                val resourceProvider = `$this$viewModel`.get<Any?>(ResourceProvider::class, null, null) as ResourceProvider
                // CartPricing comes from index 17 and ResourceProvider from index 12. Both are
                // fetched after the handle, the repository, the config use case and the flags.
                CartViewModel(handle, cartRepository, getAppConfigUseCase, featureFlags, cartPricing, resourceProvider)
            }
            // SheetViewModel takes nine dependencies, the most of any branch. They include
            // SheetRepository from index 14 and DownloadRepository from index 5, so this branch
            // depends on both of those chains resolving.
            25 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val handle = `$this$viewModel`.get<Any?>(SavedStateHandle::class, null, null) as SavedStateHandle
                val articleFlow = `$this$viewModel`.get<Any?>(ArticleFlow::class, null, null) as ArticleFlow
                val sheetRepository = `$this$viewModel`.get<Any?>(SheetRepository::class, null, null) as SheetRepository
                val articleFilter = `$this$viewModel`.get<Any?>(ArticleFilter::class, null, null) as ArticleFilter
                val articleDetailsActions = `$this$viewModel`.get<Any?>(ArticleDetailsActions::class, null, null) as ArticleDetailsActions
                val articleStore = `$this$viewModel`.get<Any?>(ArticleStore::class, null, null) as ArticleStore
                val articleSaver = `$this$viewModel`.get<Any?>(ArticleSaver::class, null, null) as ArticleSaver
                val downloadRepository = `$this$viewModel`.get<Any?>(DownloadRepository::class, null, null) as DownloadRepository
                val articleLoader = `$this$viewModel`.get<Any?>(ArticleLoader::class, null, null) as ArticleLoader
                // All nine values are passed in fetch order, starting with the handle and ending
                // with the ArticleLoader, which index 22 also uses.
                SheetViewModel(handle, articleFlow, sheetRepository, articleFilter, articleDetailsActions, articleStore, articleSaver, downloadRepository, articleLoader)
            }
            26 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                // AccountRepository is requested by indices 22, 26, 27 and 28.
                val accountRepository = `$this$viewModel`.get<Any?>(AccountRepository::class, null, null) as AccountRepository
                val profileRepository = `$this$viewModel`.get<Any?>(ProfileRepository::class, null, null) as ProfileRepository
                val eventTracker = `$this$viewModel`.get<Any?>(EventTracker::class, null, null) as EventTracker
                val getAppConfigUseCase = `$this$viewModel`.get<Any?>(GetAppConfigUseCase::class, null, null) as GetAppConfigUseCase
                val userPreferences = `$this$viewModel`.get<Any?>(UserPreferences::class, null, null) as UserPreferences
                // ProfileViewModel is built without a SavedStateHandle. Its five arguments follow
                // the lookup order.
                ProfileViewModel(accountRepository, profileRepository, eventTracker, getAppConfigUseCase, userPreferences)
            }
            27 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val accountRepository = `$this$viewModel`.get<Any?>(AccountRepository::class, null, null) as AccountRepository
                val authRepository = `$this$viewModel`.get<Any?>(AuthRepository::class, null, null) as AuthRepository
                val articleDetailsState = `$this$viewModel`.get<Any?>(ArticleDetailsState::class, null, null) as ArticleDetailsState
                val connectivityChecker = `$this$viewModel`.get<Any?>(ConnectivityChecker::class, null, null) as ConnectivityChecker
                val allergyRepository = `$this$viewModel`.get<Any?>(AllergyRepository::class, null, null) as AllergyRepository
                // The SavedStateHandle value is requested last and passed last here. In indices 23 to 25 and 28
                // it comes first.
                val handle = `$this$viewModel`.get<Any?>(SavedStateHandle::class, null, null) as SavedStateHandle
                // Six arguments are passed here, with the handle in the final position as the
                // comment above describes.
                AccountSettingsViewModel(accountRepository, authRepository, articleDetailsState, connectivityChecker, allergyRepository, handle)
            }
            28 -> {
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                // In this branch the handle is fetched first and passed first, ahead of six other
                // dependencies.
                val handle = `$this$viewModel`.get<Any?>(SavedStateHandle::class, null, null) as SavedStateHandle
                val getAppConfigUseCase = `$this$viewModel`.get<Any?>(GetAppConfigUseCase::class, null, null) as GetAppConfigUseCase
                val accountRepository = `$this$viewModel`.get<Any?>(AccountRepository::class, null, null) as AccountRepository
                val appPreferences = `$this$viewModel`.get<Any?>(AppPreferences::class, null, null) as AppPreferences
                val signInMethodsProvider = `$this$viewModel`.get<Any?>(SignInMethodsProvider::class, null, null) as SignInMethodsProvider
                val articleEditMode = `$this$viewModel`.get<Any?>(ArticleEditMode::class, null, null) as ArticleEditMode
                val sessionFlags = `$this$viewModel`.get<Any?>(SessionFlags::class, null, null) as SessionFlags
                // SignInMethodsViewModel takes seven arguments in fetch order, ending with the
                // SessionFlags.
                SignInMethodsViewModel(handle, getAppConfigUseCase, accountRepository, appPreferences, signInMethodsProvider, articleEditMode, sessionFlags)
            }
            else -> {
                // Any definitionIndex outside 0 to 28, for example 29 or -1, lands here and builds
                // FeedbackCallbacks rather than failing. A new index therefore needs its own
                // branch before else, or it will quietly return this type.
                val `$this$viewModel` = scope as org.koin.core.scope.Scope
                parameters as org.koin.core.parameter.ParametersHolder
                val allergyRepository = `$this$viewModel`.get<Any?>(AllergyRepository::class, null, null) as AllergyRepository
                val appPreferences = `$this$viewModel`.get<Any?>(AppPreferences::class, null, null) as AppPreferences
                val getAppConfigUseCase = `$this$viewModel`.get<Any?>(GetAppConfigUseCase::class, null, null) as GetAppConfigUseCase
                // The arguments keep the fetch order: allergy repository, preferences, then config
                // use case.
                FeedbackCallbacks(allergyRepository, appPreferences, getAppConfigUseCase)
            }
        }
}
