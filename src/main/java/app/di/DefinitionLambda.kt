package app.di

import kotlin.jvm.functions.Function2 as e_2
import accountsettings.AccountSettingsViewModel
import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle as W_2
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
import logging.ErrorLogger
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
import auth.signin.SignInHandler
import signin.SignInMethodsProvider
import auth.signin.SignInMethodsViewModel
import startpage.StartPageResources
import store.ArticleStore
import telemetry.Telemetry
import tracking.EventTracker

/** Builds the dependency selected by [definitionIndex] from the given scope. */
class DefinitionLambda(arity: Int, @JvmField val definitionIndex: Int) : Lambda<Any?>(arity), e_2<Any?, Any?, Any?> {
    /**
     * Each instance always builds the same type, because definitionIndex is fixed at construction
     * and never reassigned here. For example, an instance made with index 5 always yields a
     * DownloadRepository. A failed cast or lookup throws out of invoke and nothing is built. No
     * branch returns null.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any? =
        when (definitionIndex) {
            0 -> {
                // The cast throws ClassCastException when scope is null or of any other type, so a
                // wrong scope fails before any dependency is requested.
                val `$this$single` = scope as xa.a_2
                // This cast is kept only for its check, and its result is discarded. A null or
                // differently typed parameters still throws ClassCastException here. Every branch
                // does this, even branches that need no dependency.
                parameters as ua.a_2
                // Lookups run from top to bottom, and if one throws, the later ones are never
                // made. The cast after each lookup rejects null as well as a wrong type, because
                // every target type is non-nullable.
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                val connectivityChecker = `$this$single`.a(null, ConnectivityChecker::class, null) as ConnectivityChecker
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                // Arguments are positional, so their order must follow the constructor's parameter
                // order, not the order of the lookups above.
                SignInHandler(resources, connectivityChecker, errorLogger)
            }
            1 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val localDatabase = `$this$single`.a(null, LocalDatabase::class, null) as LocalDatabase
                SettingsStore(localDatabase)
            }
            2 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val appPreferences = `$this$single`.a(null, AppPreferences::class, null) as AppPreferences
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                val context = `$this$single`.a(null, Context::class, null) as Context
                ReceiptStorage(appPreferences, errorLogger, context)
            }
            3 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                DefaultErrorMessages()
            }
            4 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                ErrorMessageResolver(resources, errorLogger)
            }
            5 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val context = `$this$single`.a(null, Context::class, null) as Context
                val manager = `$this$single`.a(null, DownloadManager::class, null) as DownloadManager
                DownloadRepository(context, manager)
            }
            6 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val context = `$this$single`.a(null, Context::class, null) as Context
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                DownloadPolicy(context, errorLogger)
            }
            7 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val context = `$this$single`.a(null, Context::class, null) as Context
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                ConfigCache(0)
            }
            8 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                val networkConfig = `$this$single`.a(null, NetworkConfig::class, null) as NetworkConfig
                AllergyRepository(errorLogger, resources, networkConfig)
            }
            9 -> {
                // No dependency is requested here, yet both casts still run. So this branch
                // requires the same scope and parameters types as the others.
                scope as xa.a_2
                parameters as ua.a_2
                MemoryCache()
            }
            10 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                StartPageResources(resources)
            }
            11 -> {
                scope as xa.a_2
                parameters as ua.a_2
                MenuHolder()
            }
            12 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                ResourceProvider(resources, errorLogger)
            }
            13 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                ArticleStringProvider(resources)
            }
            14 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                val memoryCache = `$this$single`.a(null, MemoryCache::class, null) as MemoryCache
                val resourceProvider = `$this$single`.a(null, ResourceProvider::class, null) as ResourceProvider
                val placeDetailsRepository = `$this$single`.a(null, PlaceDetailsRepository::class, null) as PlaceDetailsRepository
                // MemoryCache, ResourceProvider and PlaceDetailsRepository are the types built by
                // indices 9, 12 and 15 in this same class.
                SheetRepository(resources, memoryCache, resourceProvider, placeDetailsRepository)
            }
            15 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resourceProvider = `$this$single`.a(null, ResourceProvider::class, null) as ResourceProvider
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                // The lookups run in the reverse of the argument order: ResourceProvider first,
                // then Resources. Swapping the two lookup lines changes only the order of the
                // requests, not what is passed.
                PlaceDetailsRepository(resourceProvider, resources)
            }
            16 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                TextFormatter(resources)
            }
            17 -> {
                scope as xa.a_2
                parameters as ua.a_2
                CartPricing()
            }
            18 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                ArticleDetailsMapper(resources)
            }
            19 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                SearchMapper(resources)
            }
            20 -> {
                val `$this$single` = scope as xa.a_2
                parameters as ua.a_2
                val resources = `$this$single`.a(null, Resources::class, null) as Resources
                val resourceProvider = `$this$single`.a(null, ResourceProvider::class, null) as ResourceProvider
                val appPreferences = `$this$single`.a(null, AppPreferences::class, null) as AppPreferences
                val errorLogger = `$this$single`.a(null, ErrorLogger::class, null) as ErrorLogger
                val allergyRepository = `$this$single`.a(null, AllergyRepository::class, null) as AllergyRepository
                val context = `$this$single`.a(null, Context::class, null) as Context
                // AllergyRepository and ResourceProvider are the types built by indices 8 and 12
                // in this class.
                PaymentDependencies(resources, resourceProvider, appPreferences, errorLogger, allergyRepository, context)
            }
            21 -> {
                // From this index on, the receiver is named `$this$viewModel`. The casts and
                // lookups work the same way as in indices 0 to 20.
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val offlineModeUseCase = `$this$viewModel`.a(null, OfflineModeUseCase::class, null) as OfflineModeUseCase
                BannerInformation(offlineModeUseCase)
            }
            22 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val articleSource = `$this$viewModel`.a(null, ArticleSource::class, null) as ArticleSource
                val accountRepository = `$this$viewModel`.a(null, AccountRepository::class, null) as AccountRepository
                val articleDetails = `$this$viewModel`.a(null, ArticleDetails::class, null) as ArticleDetails
                val articleStringProvider = `$this$viewModel`.a(null, ArticleStringProvider::class, null) as ArticleStringProvider
                val articleLoader = `$this$viewModel`.a(null, ArticleLoader::class, null) as ArticleLoader
                val getAppConfigUseCase = `$this$viewModel`.a(null, GetAppConfigUseCase::class, null) as GetAppConfigUseCase
                ArticleDetailsViewModel(articleSource, accountRepository, articleDetails, articleStringProvider, articleLoader, getAppConfigUseCase)
            }
            23 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val handle = `$this$viewModel`.a(null, W_2::class, null) as W_2
                val articleStore = `$this$viewModel`.a(null, ArticleStore::class, null) as ArticleStore
                val telemetry = `$this$viewModel`.a(null, Telemetry::class, null) as Telemetry
                val articleNavigator = `$this$viewModel`.a(null, ArticleNavigator::class, null) as ArticleNavigator
                val placeDetailsRepository = `$this$viewModel`.a(null, PlaceDetailsRepository::class, null) as PlaceDetailsRepository
                PlaceDetailsViewModel(handle, articleStore, telemetry, articleNavigator, placeDetailsRepository)
            }
            24 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val handle = `$this$viewModel`.a(null, W_2::class, null) as W_2
                val cartRepository = `$this$viewModel`.a(null, CartRepository::class, null) as CartRepository
                val getAppConfigUseCase = `$this$viewModel`.a(null, GetAppConfigUseCase::class, null) as GetAppConfigUseCase
                val featureFlags = `$this$viewModel`.a(null, FeatureFlags::class, null) as FeatureFlags
                // CartPricing is the type built by index 17, which requests no dependencies.
                val cartPricing = `$this$viewModel`.a(null, CartPricing::class, null) as CartPricing
                val resourceProvider = `$this$viewModel`.a(null, ResourceProvider::class, null) as ResourceProvider
                CartViewModel(handle, cartRepository, getAppConfigUseCase, featureFlags, cartPricing, resourceProvider)
            }
            25 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val handle = `$this$viewModel`.a(null, W_2::class, null) as W_2
                val articleFlow = `$this$viewModel`.a(null, ArticleFlow::class, null) as ArticleFlow
                // SheetRepository and DownloadRepository are the types built by indices 14 and 5
                // in this class.
                val sheetRepository = `$this$viewModel`.a(null, SheetRepository::class, null) as SheetRepository
                val articleFilter = `$this$viewModel`.a(null, ArticleFilter::class, null) as ArticleFilter
                val articleDetailsActions = `$this$viewModel`.a(null, ArticleDetailsActions::class, null) as ArticleDetailsActions
                val articleStore = `$this$viewModel`.a(null, ArticleStore::class, null) as ArticleStore
                val articleSaver = `$this$viewModel`.a(null, ArticleSaver::class, null) as ArticleSaver
                val downloadRepository = `$this$viewModel`.a(null, DownloadRepository::class, null) as DownloadRepository
                val articleLoader = `$this$viewModel`.a(null, ArticleLoader::class, null) as ArticleLoader
                SheetViewModel(handle, articleFlow, sheetRepository, articleFilter, articleDetailsActions, articleStore, articleSaver, downloadRepository, articleLoader)
            }
            26 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val accountRepository = `$this$viewModel`.a(null, AccountRepository::class, null) as AccountRepository
                val profileRepository = `$this$viewModel`.a(null, ProfileRepository::class, null) as ProfileRepository
                val eventTracker = `$this$viewModel`.a(null, EventTracker::class, null) as EventTracker
                val getAppConfigUseCase = `$this$viewModel`.a(null, GetAppConfigUseCase::class, null) as GetAppConfigUseCase
                val userPreferences = `$this$viewModel`.a(null, UserPreferences::class, null) as UserPreferences
                ProfileViewModel(accountRepository, profileRepository, eventTracker, getAppConfigUseCase, userPreferences)
            }
            27 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val accountRepository = `$this$viewModel`.a(null, AccountRepository::class, null) as AccountRepository
                val authRepository = `$this$viewModel`.a(null, AuthRepository::class, null) as AuthRepository
                val articleDetailsState = `$this$viewModel`.a(null, ArticleDetailsState::class, null) as ArticleDetailsState
                val connectivityChecker = `$this$viewModel`.a(null, ConnectivityChecker::class, null) as ConnectivityChecker
                val allergyRepository = `$this$viewModel`.a(null, AllergyRepository::class, null) as AllergyRepository
                // The W_2 value is requested last and passed last here. In indices 23 to 25 and 28
                // it comes first.
                val handle = `$this$viewModel`.a(null, W_2::class, null) as W_2
                AccountSettingsViewModel(accountRepository, authRepository, articleDetailsState, connectivityChecker, allergyRepository, handle)
            }
            28 -> {
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                val handle = `$this$viewModel`.a(null, W_2::class, null) as W_2
                val getAppConfigUseCase = `$this$viewModel`.a(null, GetAppConfigUseCase::class, null) as GetAppConfigUseCase
                val accountRepository = `$this$viewModel`.a(null, AccountRepository::class, null) as AccountRepository
                val appPreferences = `$this$viewModel`.a(null, AppPreferences::class, null) as AppPreferences
                val signInMethodsProvider = `$this$viewModel`.a(null, SignInMethodsProvider::class, null) as SignInMethodsProvider
                val articleEditMode = `$this$viewModel`.a(null, ArticleEditMode::class, null) as ArticleEditMode
                val sessionFlags = `$this$viewModel`.a(null, SessionFlags::class, null) as SessionFlags
                SignInMethodsViewModel(handle, getAppConfigUseCase, accountRepository, appPreferences, signInMethodsProvider, articleEditMode, sessionFlags)
            }
            else -> {
                // This branch is reached for every index not listed above. So 29, any larger value
                // and any negative value all build FeedbackCallbacks. A new definition needs its
                // own branch placed before this one, or its index falls through to here.
                val `$this$viewModel` = scope as xa.a_2
                parameters as ua.a_2
                // AllergyRepository is the type built by index 8 in this class.
                val allergyRepository = `$this$viewModel`.a(null, AllergyRepository::class, null) as AllergyRepository
                val appPreferences = `$this$viewModel`.a(null, AppPreferences::class, null) as AppPreferences
                val getAppConfigUseCase = `$this$viewModel`.a(null, GetAppConfigUseCase::class, null) as GetAppConfigUseCase
                FeedbackCallbacks(allergyRepository, appPreferences, getAppConfigUseCase)
            }
        }
}
