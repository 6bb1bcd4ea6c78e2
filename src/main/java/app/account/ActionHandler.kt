/*
 * Routes many small callbacks through one Function1 implementation. Each instance pairs a captured
 * object with an integer kind, and invoke casts both the argument and the captured object to the
 * types that kind expects before running its body. The bodies fall into five groups: UI callbacks
 * that call into view models or callback objects, state reducers that return a changed copy of the
 * state they receive, serial descriptor builders and element formatters, navigation option setup,
 * and the Koin start-up sequence. Kind 4 builds one of its modules by running kind 25 on a fresh
 * instance, so those two kinds must stay in step. A mismatched argument or captured type fails
 * with ClassCastException.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class, kotlinx.serialization.InternalSerializationApi::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.article.ArticleRepository
import app.article.ArticleService
import app.auth.AuthCallbacks
import app.auth.AuthState
import app.auth.AuthViewModel
import app.callbacks.ConnectionEvent
import app.callbacks.DismissEvent
import app.callbacks.MainViewModel
import app.callbacks.OpenUrlEvent
import app.callbacks.UiEvent
import app.cart.CartViewModel
import app.common.ProgressState
import app.core.NavigationCoordinator
import app.core.config.Environment
import app.core.config.LogLevel
import app.core.config.Platform
import app.di.AppKoinLogger
import app.di.ArticleDefinitions
import app.di.ArticleQualifiers
import app.di.ContextModule
import app.di.CoreEnvironmentModule
import app.di.CoreLoggingModule
import app.di.CoreModules
import app.di.CoreQualifiers
import app.di.CoreServicesModule
import app.di.DefinitionSupport
import app.di.Definitions
import app.di.MonitoringDefinitions
import app.di.PageDefinitions
import app.di.PageModules
import app.errors.AppError
import pb.OfflineModeData
import app.orders.OfflineModeDataHolder
import app.orders.OngoingOrder
import app.orders.OngoingOrdersViewModel
import app.orders.ToggleEvent
import app.pages.PageRepository
import app.pages.ui.MainState
import app.placedetails.PlaceDetails
import app.placedetails.ScreenState
import app.profile.ProfileCallbacks
import app.profile.ProfileState
import app.settings.MonitoringSettings
import app.settings.Settings
import app.settings.SettingsDefinitions
import app.terminal.TerminalCallbacks
import app.terminal.TerminalMode
import app.terminal.TerminalState
import app.ui.nav.ListItemModel
import app.user.UserInfo
import auth.signin.SignInMethodsViewModel
import co.touchlab.kermit.Logger as KermitLogger
import co.touchlab.kermit.Severity
import com.google.accompanist.permissions.PermissionState as MutablePermissionState
import datadogconfig.Credentials
import datadogconfig.SdkConfig
import feedback.ErrorsHolder
import feedback.FeedbackState
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor as SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as PluginGeneratedSerialDescriptor
import serialization.internal.TripleSerializer
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import app.di.scope.ScopeRegistry
import se.lordatra.bstl.MainActivity
import se.lordatra.bstl.MainApplication
import se.lordatra.bstl.R
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsDispatcher

/**
 * Several small lambdas share this one class; [kind] selects which body runs
 * and [captured] holds the value that body captured.
 */
class ActionHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for side-effect kinds and a modified copy of the incoming state for reducer
     * kinds 6, 10, 14, 16, 19, 20, 23 and 24. Kinds 7 and 12 return a formatted String. Kind 3
     * returns whatever updateConnectionState returns, and kind 26 returns the result of
     * onStopOrDispose.
     */
    override fun invoke(p1: Any?): Any? {
        // One empty list serves as the annotation list for every descriptor element and class
        // annotation set in kinds 5, 11 and 13.
        val noAnnotations = emptyList<Annotation>()
        return when (kind) {
            0 -> {
                // The cast requires a String argument; any other type throws ClassCastException
                // before onRetry runs.
                val text = p1 as String
                (captured as ReloadListener).onRetry()
                Unit
            }
            1 -> {
                // The error goes to the reporter together with a fixed message, so the reported
                // text is the same for every error.
                val error = p1 as AppError
                (captured as CartViewModel).troggler.reportError("Unable to update cart", error)
                Unit
            }
            2 -> {
                val event = p1 as UiEvent
                // Only OpenUrlEvent and DismissEvent are handled, and both end by finishing the
                // activity. Any other UiEvent throws NoWhenBranchMatchedException.
                val activity = captured as MainActivity
                if (event is OpenUrlEvent) {
                    val url = event.url
                    try {
                        // The store app is tried first through the market scheme with this app's
                        // own package id. The web URL in the catch branch is used only when no
                        // activity handles that intent.
                        val uri = Uri.parse("market://details?id=${activity.packageName}")
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: ActivityNotFoundException) {
                        // No store app installed: open the store page (or the server's URL) in a browser.
                        val uri = Uri.parse(
                            if (url.isBlank()) "https://play.google.com/store/apps/details?id=${activity.packageName}" else url
                        )
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                    // Finishing happens whether the store app or the browser was opened.
                    activity.finish()
                } else {
                    if (event != DismissEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    activity.finish()
                }
                Unit
            }
            3 -> {
                // Every ConnectionEvent leads to the same refresh, whatever the event carries.
                val event = p1 as ConnectionEvent
                (captured as MainViewModel).updateConnectionState()
            }
            4 -> {
                val koinApplication = p1 as KoinApplication
                val application = captured as MainApplication
                // The Koin logger is installed before any module is loaded, so the INFO message
                // below and the module loading that follows go through it.
                val koinLogger: Logger = AppKoinLogger(0)
                val koin = koinApplication.koin
                koin.setupLogger(koinLogger)
                // The message is logged only when the logger accepts INFO.
                if (koinLogger.isAt(Level.INFO)) {
                    koin.logger.log(Level.INFO, "[init] declare Android Context")
                }
                // The Android context module is loaded directly with koin.loadModules, ahead of
                // every batch passed to koinApplication.modules below.
                val contextModule = Module(false)
                ContextModule(application, 1).invoke(contextModule)
                koin.loadModules(listOf(contextModule), true, false)

                // Modules are filled in small batches, and each batch is registered with one
                // modules call. Definitions are declared in the order of these calls.
                val firstPageModule = Module(false)
                PageModules(10).invoke(firstPageModule)
                val secondPageModule = Module(false)
                PageModules(12).invoke(secondPageModule)
                val thirdPageModule = Module(false)
                PageModules(11).invoke(thirdPageModule)
                val pageRepositoryModule = Module(false)
                val pageRepositoryFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PageRepository::class, null, PageDefinitions(2, 9), Kind.Singleton),
                    pageRepositoryModule,
                )
                // A Module(false) has _createdAtStart false, so this check skips the eager list
                // and PageRepository is created on its first request. The same check follows every
                // singleFactory below.
                if (pageRepositoryModule._createdAtStart) {
                    pageRepositoryModule.eagerInstances.add(pageRepositoryFactory)
                }
                koinApplication.modules(listOf(firstPageModule, secondPageModule, thirdPageModule, pageRepositoryModule))

                val settings = application.settings
                val settingsModule = Module(false)
                // Kind 25 of this class fills settingsModule from the captured Settings.
                ActionHandler(settings, 25).invoke(settingsModule)
                koinApplication.modules(listOf(settingsModule))

                val firstCoreModule = Module(false)
                CoreModules(19).invoke(firstCoreModule)
                val secondCoreModule = Module(false)
                CoreModules(16).invoke(secondCoreModule)
                val thirdCoreModule = Module(false)
                CoreModules(18).invoke(thirdCoreModule)
                val coreSingletonModule = Module(false)
                val coreSingletonFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, kotlinx.coroutines.CoroutineScope::class, null, Definitions(10), Kind.Singleton),
                    coreSingletonModule,
                )
                if (coreSingletonModule._createdAtStart) {
                    coreSingletonModule.eagerInstances.add(coreSingletonFactory)
                }
                val fourthCoreModule = Module(false)
                CoreModules(17).invoke(fourthCoreModule)
                val qualifiedCoreModule = Module(false)
                // This CoroutineDispatcher is registered under CoreQualifiers.qualifier. The
                // dispatcher in the article batch uses ArticleQualifiers.qualifier, which lets two
                // definitions of the same type exist side by side.
                val qualifiedCoreFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, kotlinx.coroutines.CoroutineDispatcher::class, CoreQualifiers.qualifier, Definitions(7), Kind.Singleton),
                    qualifiedCoreModule,
                )
                if (qualifiedCoreModule._createdAtStart) {
                    qualifiedCoreModule.eagerInstances.add(qualifiedCoreFactory)
                }
                val fifthCoreModule = Module(false)
                CoreModules(12).invoke(fifthCoreModule)
                val preferencesModule = Module(false)
                val preferencesFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, null, Definitions(11), Kind.Singleton),
                    preferencesModule,
                )
                if (preferencesModule._createdAtStart) {
                    preferencesModule.eagerInstances.add(preferencesFactory)
                }
                koinApplication.modules(
                    listOf(
                        firstCoreModule, secondCoreModule, thirdCoreModule, coreSingletonModule,
                        fourthCoreModule, qualifiedCoreModule, fifthCoreModule, preferencesModule,
                    )
                )

                // valueOf throws IllegalArgumentException if Environment has no PRODUCTION
                // constant, which would stop start-up at this point.
                val environment = Environment.valueOf("PRODUCTION")
                val logLevel = LogLevel.VERBOSE
                val environmentSetup = CoreEnvironmentModule(false, null, Platform.ANDROID, environment)
                val environmentModule = Module(false)
                environmentSetup.invoke(environmentModule)
                val servicesModule = Module(false)
                CoreServicesModule(1).invoke(servicesModule)
                val loggingModule = Module(false)
                // The logging module is part of this batch, and the Kermit logger lookup below
                // depends on it.
                CoreLoggingModule(22, null, logLevel).invoke(loggingModule)
                koinApplication.modules(listOf(environmentModule, servicesModule, loggingModule))
                koinApplication.allowOverride(true)

                // The Kermit logger resolves only because the logging module was registered in the
                // batch above. Moving this get earlier would make resolution fail.
                val coreLogger = koin.get<KermitLogger>()
                val tag = coreLogger.tag
                val verbose = Severity.Verbose
                // Verbose is Kermit's lowest severity, so the start message is logged only when
                // the configured minimum is Verbose.
                if (coreLogger.config.minSeverity <= verbose) {
                    coreLogger.log(verbose, tag, null, "BSTLCore started!")
                }

                val articleQualifiedModule = Module(false)
                val articleQualifiedFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, kotlinx.coroutines.CoroutineDispatcher::class, ArticleQualifiers.qualifier, Definitions(24), Kind.Singleton),
                    articleQualifiedModule,
                )
                if (articleQualifiedModule._createdAtStart) {
                    articleQualifiedModule.eagerInstances.add(articleQualifiedFactory)
                }
                val fourthPageModule = Module(false)
                PageModules(13).invoke(fourthPageModule)
                // The article-qualified dispatcher is registered together with one more page
                // module.
                koinApplication.modules(listOf(articleQualifiedModule, fourthPageModule))

                // The three ArticleDetailsDispatcher modules and the ArticleService and
                // ArticleRepository singletons are all registered in one final modules call.
                val firstArticleModule = Module(false)
                ArticleDetailsDispatcher(8).invoke(firstArticleModule)
                val secondArticleModule = Module(false)
                ArticleDetailsDispatcher(10).invoke(secondArticleModule)
                val articleServiceModule = Module(false)
                val articleServiceFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleService::class, null, ArticleDefinitions(2, 21), Kind.Singleton),
                    articleServiceModule,
                )
                if (articleServiceModule._createdAtStart) {
                    articleServiceModule.eagerInstances.add(articleServiceFactory)
                }
                val articleRepositoryModule = Module(false)
                val articleRepositoryFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleRepository::class, null, ArticleDefinitions(2, 14), Kind.Singleton),
                    articleRepositoryModule,
                )
                if (articleRepositoryModule._createdAtStart) {
                    articleRepositoryModule.eagerInstances.add(articleRepositoryFactory)
                }
                val thirdArticleModule = Module(false)
                ArticleDetailsDispatcher(9).invoke(thirdArticleModule)
                koinApplication.modules(
                    listOf(firstArticleModule, secondArticleModule, articleServiceModule, articleRepositoryModule, thirdArticleModule)
                )
                Unit
            }
            5 -> {
                // Builds the polymorphic descriptor from two elements: a String "type" and a
                // contextual "value". For a base class whose simpleName is Shape, the value
                // descriptor is named kotlinx.serialization.Polymorphic<Shape>; a null simpleName
                // puts the text null between the brackets.
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = captured as PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor, noAnnotations, false)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                    noAnnotations,
                    false,
                )
                // The class itself carries no annotations.
                builder.annotations = noAnnotations
                Unit
            }
            6 -> {
                // The email and topic errors are replaced with the captured holder's values and
                // the sending flag is cleared. Every other field keeps its incoming value.
                val state = p1 as FeedbackState
                val errors = captured as ErrorsHolder
                state.copy(emailError = errors.emailError, topicError = errors.topicError, isSendingFeedback = false)
            }
            7 -> {
                // Formats one element as its name, a colon, and its descriptor's serial name. For
                // example, index 0 of a descriptor whose first element is a String named type
                // gives "type: kotlin.String". An index outside the element range throws
                // IndexOutOfBoundsException.
                val index = p1 as Int
                val descriptor = captured as SerialDescriptorImpl
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            8 -> {
                // LayoutCoordinates.size is in pixels, so the captured state holds the latest
                // measured height in pixels, overwritten on each call.
                val coordinates = p1 as LayoutCoordinates
                (captured as MutableIntState).intValue = coordinates.size.height
                Unit
            }
            9 -> {
                // The Boolean is passed unchanged inside a ToggleEvent.
                val enabled = p1 as Boolean
                (captured as OngoingOrdersViewModel).sendEvent(ToggleEvent(enabled))
                Unit
            }
            10 -> {
                val state = p1 as OfflineModeDataHolder
                val data = captured as OfflineModeData
                val orderIds = data.orderIds
                // The list is presized to orderIds.size when orderIds is a Collection and to 10
                // otherwise. For example, three ids give capacity 3 and three OngoingOrder entries
                // in the same order.
                val orders = ArrayList<OngoingOrder>(if (orderIds is Collection<*>) orderIds.size else 10)
                for (id in orderIds) {
                    orders.add(OngoingOrder(id))
                }
                // Orders, user and loyalty flag all come from the captured data, and the other
                // state fields are kept.
                state.copy(ongoingOrders = orders, user = data.user, isLoyaltyEnabled = data.isLoyaltyEnabled)
            }
            11 -> {
                // Adds no elements and only sets an empty annotation list.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = noAnnotations
                Unit
            }
            12 -> {
                val index = p1 as Int
                // Produces the same "name: serialName" format as kind 7 but reads names and
                // getElementDescriptor.
                val descriptor = captured as PluginGeneratedSerialDescriptor
                descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            13 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                // The order first, second, third fixes these elements at indices 0, 1 and 2, which
                // encoding and decoding use to match values.
                builder.element("first", serializer.aSerializer.descriptor, noAnnotations, false)
                builder.element("second", serializer.bSerializer.descriptor, noAnnotations, false)
                builder.element("third", serializer.cSerializer.descriptor, noAnnotations, false)
                Unit
            }
            14 -> {
                val state = p1 as MainState
                val menuListing = captured as List<*>
                // Closes the create-order sheet and the receipt, clears state, and sets
                // manageTables from the captured list. The list must be an ArrayList, or the cast
                // throws ClassCastException.
                state.copy(
                    showCreateOrderSheet = false,
                    state = null,
                    showReceipt = false,
                    manageTables = menuListing as ArrayList<*>,
                )
            }
            15 -> {
                // onConfirm runs only for true; false does nothing.
                val confirmed = p1 as Boolean
                val callbacks = captured as TerminalCallbacks
                if (confirmed) {
                    callbacks.onConfirm()
                }
                Unit
            }
            // Selecting the captured mode also clears isNoModeEnabled.
            16 -> (p1 as TerminalState).copy(isNoModeEnabled = false, mode = captured as TerminalMode)
            17 -> {
                val accepted = p1 as Boolean
                val callbacks = captured as ProfileCallbacks
                // onAccepted runs only for true; false does nothing.
                if (accepted) {
                    callbacks.onAccepted()
                }
                Unit
            }
            18 -> {
                // Stores the index as given, with no range check.
                val index = p1 as Int
                (captured as MutableIntState).intValue = index
                Unit
            }
            19 -> {
                // showSaveSheet is true only when the captured progress state equals
                // STATE_IN_PROGRESS; any other state hides the sheet.
                val state = p1 as ProfileState
                state.copy(showSaveSheet = (captured as ProgressState) == ProgressState.STATE_IN_PROGRESS)
            }
            // A single copy ends loading, ends refreshing and clears the error, so the screen
            // leaves all its busy states at once.
            20 -> (p1 as ScreenState).copy(
                isLoading = false,
                error = null,
                isRefreshing = false,
                artworkUrl = captured as PlaceDetails,
            )
            21 -> {
                val text = p1 as String
                (captured as SignInMethodsViewModel).navigateToSignIn()
                Unit
            }
            22 -> {
                val text = p1 as String
                (captured as AuthCallbacks).onContinue()
                Unit
            }
            23 -> {
                val state = p1 as AuthState
                val viewModel = captured as AuthViewModel
                // The message is read from the view model's resources each time this runs, so it
                // follows the configuration in effect at that moment.
                state.copy(error = viewModel.resources.getString(R.string.generic_something_went_wrong_try_again_later))
            }
            // Only userName is replaced, from the captured value.
            24 -> (p1 as AuthState).copy(userName = captured as UserInfo)
            25 -> {
                // Declares five root-scope singletons in the given module: SdkConfig, Credentials,
                // a Boolean under the DataDog qualifier, J3.b_2, and MonitoringSettings.
                val module = p1 as Module
                val settings = captured as Settings
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val primaryFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(rootQualifier, SdkConfig::class, null, Definitions(22), kind),
                    module,
                )
                // The created-at-start flag is read once and reused for all five eager checks.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(primaryFactory)
                }
                // Both SettingsDefinitions factories close over the same captured Settings and
                // differ only in their second argument.
                val settingsFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(rootQualifier, Credentials::class, null, SettingsDefinitions(settings, 0), kind),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(settingsFactory)
                }
                // A lookup must pass StringQualifier("DataDog") to get this Boolean; an
                // unqualified Boolean request does not match it.
                val dataDogQualifier = StringQualifier("DataDog")
                val dataDogFlagFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(rootQualifier, Boolean::class, dataDogQualifier, Definitions(23), kind),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(dataDogFlagFactory)
                }
                val secondSettingsFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(rootQualifier, J3.b_2::class, null, SettingsDefinitions(settings, 1), kind),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(secondSettingsFactory)
                }
                val monitoringSettingsFactory = DefinitionSupport.singleFactory(
                    BeanDefinition(rootQualifier, MonitoringSettings::class, null, MonitoringDefinitions(2, 15), kind),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(monitoringSettingsFactory)
                }
                Unit
            }
            26 -> {
                val effectScope = p1 as LifecycleStartStopEffectScope
                // The permission request is launched when the lifecycle starts, and a null
                // launcher throws IllegalStateException. Nothing is undone on stop or dispose.
                val permissionState = captured as MutablePermissionState
                permissionState.launcher?.launch(permissionState.permission)
                    ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
                effectScope.onStopOrDispose { }
            }
            27 -> {
                val uri = p1 as Uri
                val context = captured as Context
                val intent = Intent("android.intent.action.VIEW")
                // Opens the URI in another app as a PDF.
                intent.setDataAndType(uri, "application/pdf")
                // FLAG_GRANT_READ_URI_PERMISSION
                intent.flags = 1
                // With a null options bundle this behaves like a plain context.startActivity call.
                ContextCompat.startActivity(context, intent, null)
                Unit
            }
            28 -> {
                val options = p1 as NavOptionsBuilder
                val coordinator = captured as NavigationCoordinator
                // Pops back to the graph's start destination. When isSignedIn is false, inclusive
                // is true, so the start destination itself is removed as well; when signed in, it
                // stays on the stack.
                options.popUpTo(coordinator.navController.graph.findStartDestination().id) {
                    inclusive = !(coordinator.authState.isSignedIn.value as Boolean)
                }
                // launchSingleTop keeps a second copy of the target off the top of the stack, and
                // restoreState brings back any state saved for it.
                options.launchSingleTop = true
                options.restoreState = true
                Unit
            }
            else -> {
                // Handles every kind not listed above, including values past 28 and negative
                // values.
                val options = p1 as NavOptionsBuilder
                val destination = captured as ListItemModel
                // Throws IllegalArgumentException("Cannot pop up to an empty route") for a blank route.
                options.popUpTo(destination.route)
                // launchSingleTop keeps a second copy of the destination off the top of the stack.
                options.launchSingleTop = true
                Unit
            }
        }
    }
}
