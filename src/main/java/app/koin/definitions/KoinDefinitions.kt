/*
 * Builds every dependency that this Koin module hands out, with one function object whose integer
 * id picks the recipe inside a single when expression. Most branches treat the receiver as the
 * Koin Scope. They read the Android context or earlier definitions from it, so those definitions
 * must be resolvable before a dependent branch runs. Branches 0 and 1 instead take a KClass
 * receiver and a list of type arguments and build serializers. The result of the when is cast
 * unchecked to T, so a mismatched T only fails where the caller uses the value.
 */
package app.koin.definitions

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import androidscope.ScopeContexts
import cache.ContextCache
import cachesize.CacheSize
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import coroutines.AppDispatchers
import coroutines.CoroutineBuilders
import com.google.crypto.tink.Aead as AuthenticatedCipher
import com.google.crypto.tink.DeterministicAead as DeterministicCipher
import crypto.KeyRegistry
import com.google.crypto.tink.KeyTemplates as KeyTemplateFactory
import daead.DaeadConfig
import daead.DaeadWrapper
import datadog.Sdk
import datadog.Site
import datadogconfig.CoreConfig
import datadogconfig.CrashConfig
import datadogconfig.Credentials
import datadogconfig.LogsConfig
import datadogconfig.RumConfig
import datadogconfig.SdkConfig
import datadogconfig.TracesConfig
import fips.FipsMode
import androidx.compose.ui.text.font.FontFamily as TypefaceFamily
import androidx.compose.ui.text.font.Font as TypefaceFont
import androidx.compose.ui.text.font.FontWeight as TypefaceWeight
import grid.ItemSpan
import grid.SpanPacking
import grid.SpanScope
import hashing.HexByteFormatter
import internallogging.InternalLog
import json.JsonBuilder
import json.JsonEngine
import jsonadapters.DateAdapter
import jsonadapters.DateType
import jsonadapters.TypeAdapterEntry
import jsonadapters.TypeAdapterRegistry
import keymanagers.DaeadKeyManager
import com.google.crypto.tink.aead.AeadConfig
import keysets.KeysetManagerBuilder
import lambdas.StoreLambdas
import location.LocationClient
import logtargets.LogTarget
import prefkeys.PreferencesKey
import providers.ContextProviders
import org.koin.core.qualifier.StringQualifier
import repositories.AppConfigRepository
import repositories.JourneyRepository
import repositories.OfflineModeRepository
import org.koin.core.scope.Scope
import sdkcore.SdkCore
import securedprefs.EncryptedPrefs
import securedprefs.MasterKeyLock
import app.account.BuiltinSerializers
import serializationinternal.SerializerResolution
import serializationmodules.SerialModules
import services.AppService
import androidx.compose.foundation.shape.RoundedCornerShape as CornerShape
import sqltypes.SqlTypes
import storage.ProtoStores
import androidx.datastore.core.DataStore
import app.serialization.persistentlist.AppPreferencesSerializer as AppSettingsSerializer
import app.serialization.persistentlist.JourneySerializer
import app.serialization.persistentlist.JourneyRecordSerializer as OfflineModeSerializer
import text.ToStringHelper
import themecolors.ThemeColors
import themefile.ThemeDataStoreFile
import app.json.FontFamilyJsonAdapter
import app.json.FontJsonAdapter
import app.json.FontSizeJsonAdapter
import app.json.FontWeightJsonAdapter
import app.json.ShapeJsonAdapter
import themeshapes.ThemeShapes
import app.theme.ThemeStore
import themetypography.ThemeTypography
import androidx.compose.ui.unit.TextUnit as TextSize
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.ProviderException
import java.util.Arrays
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import kotlin.reflect.KClass

/**
 * Acts as a two-argument function, so one class can stand in for many lambdas; id is fixed at
 * construction and picks the branch on each call to invoke.
 */
class KoinDefinitions<T>(
    @JvmField val id: Int,
) : (Any?, Any?) -> T {
    /**
     * The cast to T cannot be checked at run time, so the warning is suppressed; a wrong T
     * surfaces later as a ClassCastException at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?): T {
        // Any id outside 0 to 28, negative ones included, falls through to the else branch and
        // builds the JSON engine.
        return when (id) {
            0 -> {
                val clazz = receiver as KClass<*>
                val types = argument as List<*>
                // Resolves one serializer per type argument using an empty serial module; the !!
                // throws a NullPointerException if resolution returns null.
                val serializers = SerializerResolution.resolveArgumentSerializers(SerialModules.EMPTY, types, true)!!
                // May yield null when no parametrized serializer exists for clazz; the type list
                // is handed on for lazy lookup of type arguments.
                SerializerResolution.parametrizedSerializer(clazz, serializers, TypeArgumentLambdas(0, types))
            }

            1 -> {
                val clazz = receiver as KClass<*>
                val types = argument as List<*>
                val serializers = SerializerResolution.resolveArgumentSerializers(SerialModules.EMPTY, types, true)!!
                val serializer = SerializerResolution.parametrizedSerializer(clazz, serializers, TypeArgumentLambdas(1, types))
                // Same as id 0, but wraps the found serializer as nullable; a null serializer
                // stays null because of the safe call.
                serializer?.let { BuiltinSerializers.nullable(it) }
            }

            // Creates a file-backed DataStore named journey.pb with the journey serializer; ids 3
            // and 12 follow the same pattern with their own files and serializers.
            2 -> ProtoStores.create(
                ScopeContexts.androidContext(receiver as Scope),
                JourneySerializer.INSTANCE,
                "journey.pb",
                StoreLambdas(13)
            )

            3 -> ProtoStores.create(
                ScopeContexts.androidContext(receiver as Scope),
                OfflineModeSerializer.INSTANCE,
                "offline_mode.pb",
                StoreLambdas(15)
            )

            4 -> {
                val scope = receiver as Scope
                // The qualifier must match the name under which the DataStore was registered, or
                // the lookup fails.
                val qualifier = StringQualifier("appConfig")
                // The untyped lookup is cast to DataStore<*>, so the element type is not checked
                // here.
                val store = scope.get(null, DataStore::class, qualifier) as DataStore<*>
                AppConfigRepository(store)
            }

            5 -> {
                val scope = receiver as Scope
                // Requires a DataStore registered under the journey qualifier.
                val qualifier = StringQualifier("journey")
                val store = scope.get(null, DataStore::class, qualifier) as DataStore<*>
                JourneyRepository(store)
            }

            6 -> {
                val scope = receiver as Scope
                // Requires a DataStore registered under the offlineMode qualifier.
                val qualifier = StringQualifier("offlineMode")
                val store = scope.get(null, DataStore::class, qualifier) as DataStore<*>
                OfflineModeRepository(store)
            }

            // Returns the shared background dispatcher; id 24 returns the same object.
            7 -> AppDispatchers.background

            8 -> {
                // Passes a CacheSize of 256 to the cache built on the scope's Android context.
                val cacheSize = CacheSize(256)
                val context = ScopeContexts.androidContext(receiver as Scope)
                ContextCache(context, cacheSize)
            }

            9 -> {
                val context = ScopeContexts.androidContext(receiver as Scope)
                val options = com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS
                val settings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS
                val api = LocationClient.API
                // Builds the location client with default API options and settings; the second
                // argument is null.
                LocationClient(context, null, api, options, settings)
            }

            // Each call creates a fresh Job, so every scope returned here is cancelled
            // independently of the others.
            10 -> CoroutineBuilders.scopeOf(CoroutineBuilders.newJob())

            // Builds encrypted shared preferences in three stages: ensure an AES-256 GCM master
            // key exists in the Android Keystore, register the Tink primitives, then load or
            // create two keysets wrapped by that master key.
            11 -> {
                val scope = receiver as Scope
                ScopeContexts.androidContext(scope).applicationContext
                // Purposes 3 = encrypt | decrypt.
                val spec: KeyGenParameterSpec? = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build()
                // Guards the builder result before any property is read.
                if (spec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                val lock = MasterKeyLock.LOCK
                // The following checks reject specs that differ from 256-bit AES-GCM with
                // NoPadding for encrypt and decrypt; any mismatch throws IllegalArgumentException
                // before the Keystore is touched.
                if (spec.keySize != 256) {
                    throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
                }
                if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    throw IllegalArgumentException(
                        "invalid block mode, want GCM got " + Arrays.toString(spec.blockModes)
                    )
                }
                if (spec.purposes != 3) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
                    )
                }
                if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
                    )
                }
                // Rejects keys that would need user authentication on every single operation; a
                // validity window of at least one second is required.
                if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                    throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                }
                // The shared lock makes the check-then-generate sequence atomic, so two threads
                // cannot both see the alias missing and both generate a key.
                synchronized(lock) {
                    val keystoreAlias = spec.keystoreAlias
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // Loading with a null parameter initialises the Android Keystore, which must
                    // happen before aliases can be queried.
                    keyStore.load(null)
                    // The key is generated only when the alias is absent; an existing master key
                    // is reused, so data encrypted earlier stays readable.
                    if (!keyStore.containsAlias(keystoreAlias)) {
                        try {
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            keyGenerator.init(spec)
                            keyGenerator.generateKey()
                        } catch (e: ProviderException) {
                            // Provider failures are rethrown as the checked
                            // GeneralSecurityException so callers handle one exception type.
                            throw GeneralSecurityException(e.message, e)
                        }
                    }
                }
                val keystoreAlias = spec.keystoreAlias
                val context = ScopeContexts.androidContext(scope)
                DaeadConfig.VERSION
                // Registers the deterministic-AEAD wrapper and, unless only FIPS mode is enabled,
                // its key manager; AEAD is registered next. Keyset handles cannot produce
                // primitives until these registrations are done.
                KeyRegistry.registerWrapper(DaeadWrapper.INSTANCE)
                if (!FipsMode.ONLY_FIPS.get()) {
                    KeyRegistry.registerKeyManager(DaeadKeyManager(9), true)
                }
                AeadConfig.register()
                val applicationContext = context.applicationContext

                val keyBuilder = KeysetManagerBuilder()
                // Preference names are encrypted with the deterministic AES256_SIV template, so
                // the same name always yields the same ciphertext and can be looked up again.
                keyBuilder.keyTemplate = KeyTemplateFactory.get("AES256_SIV")
                // An application context is required because the keyset managers keep their
                // keysets in shared preferences.
                if (applicationContext == null) {
                    throw IllegalArgumentException("need an Android context")
                }
                keyBuilder.context = applicationContext
                // The key and value keysets share the enc_shared_prefs file, so they need distinct
                // keyset names to avoid overwriting each other.
                keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
                keyBuilder.prefFileName = "enc_shared_prefs"
                // The URI names the Keystore alias whose master key wraps this keyset.
                val keyUri = ToStringHelper.concat("android-keystore://", keystoreAlias)
                if (!keyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                keyBuilder.masterKeyUri = keyUri
                val keyManager = keyBuilder.build()
                // Reads the keyset handle while holding the manager's monitor, so concurrent
                // readers see a consistent handle.
                val keyHandle = synchronized(keyManager) {
                    keyManager.manager.keysetHandle()
                }

                val valueBuilder = KeysetManagerBuilder()
                // Values use the AES256_GCM template instead, so equal values do not produce equal
                // ciphertexts.
                valueBuilder.keyTemplate = KeyTemplateFactory.get("AES256_GCM")
                valueBuilder.context = applicationContext
                valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
                valueBuilder.prefFileName = "enc_shared_prefs"
                val valueUri = ToStringHelper.concat("android-keystore://", keystoreAlias)
                if (!valueUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                valueBuilder.masterKeyUri = valueUri
                val valueManager = valueBuilder.build()
                val valueHandle = synchronized(valueManager) {
                    valueManager.manager.keysetHandle()
                }

                // The key keyset yields the deterministic cipher and the value keyset the
                // authenticated cipher; EncryptedPrefs takes them in the order value cipher, then
                // key cipher.
                val keyCipher = keyHandle.primitive(DeterministicCipher::class.java) as DeterministicCipher
                val valueCipher = valueHandle.primitive(AuthenticatedCipher::class.java) as AuthenticatedCipher
                // Mode 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
                val sharedPreferences = applicationContext.getSharedPreferences("enc_shared_prefs", 0)
                EncryptedPrefs(sharedPreferences, valueCipher, keyCipher)
            }

            12 -> ProtoStores.create(
                ScopeContexts.androidContext(receiver as Scope),
                AppSettingsSerializer.INSTANCE,
                "app_settings.pb",
                StoreLambdas(14)
            )

            // Builds an ItemSpan from spans packed in the default span scope.
            13 -> ItemSpan(SpanPacking.pack(SpanScope.DEFAULT))

            // getSystemService may return null on devices without this service; that null is
            // passed back unchecked. The same applies to id 15.
            14 -> ScopeContexts.androidContext(receiver as Scope).getSystemService(NotificationManager::class.java)

            15 -> ScopeContexts.androidContext(receiver as Scope).getSystemService(DownloadManager::class.java)

            16 -> ScopeContexts.androidContext(receiver as Scope).resources

            // Ids 17 to 19 return the process-wide Firebase singletons rather than new objects.
            17 -> FirebaseAuth.getInstance()

            18 -> FirebaseMessaging.getInstance()

            19 -> FirebaseCrashlytics.getInstance()

            20 -> AppService()

            // Provides a value derived from the scope's Android context.
            21 -> ContextProviders.provide(ScopeContexts.androidContext(receiver as Scope))

            // Builds the SDK configuration from the library defaults, sending logs, traces and
            // crash reports to the EU1 site endpoint.
            22 -> {
                val logsDefaults = SdkConfig.DEFAULT_LOGS
                val tracesDefaults = SdkConfig.DEFAULT_TRACES
                val crashDefaults = SdkConfig.DEFAULT_CRASH
                val rumDefaults = SdkConfig.DEFAULT_RUM
                val additionalConfig = emptyMap<String, Any>()
                val coreDefaults = SdkConfig.DEFAULT_CORE
                val site = Site.EU1
                val logsPlugins = logsDefaults.plugins
                // Logs, traces and crash reporting all share this one endpoint URL, while each
                // keeps its own default plugins and event mappers.
                val endpointUrl = site.endpointUrl
                val logsConfig = LogsConfig(endpointUrl, logsPlugins, logsDefaults.logsEventMapper)
                val tracesConfig = TracesConfig(endpointUrl, tracesDefaults.plugins, tracesDefaults.spanEventMapper)
                val crashConfig = CrashConfig(endpointUrl, crashDefaults.plugins)
                RumConfig.copyWithEndpoint(rumDefaults, endpointUrl, 0.0f, 0.0f, 4094)
                // Applies two successive copies to the core defaults; the inner copy sets the
                // site.
                val coreConfig = CoreConfig.copyWith(CoreConfig.copyWith(coreDefaults, 0, 0, site, 510), 1, 0, null, 1015)
                // The fifth constructor argument is null and the additional configuration is
                // empty.
                SdkConfig(coreConfig, logsConfig, tracesConfig, crashConfig, null, additionalConfig)
            }

            // Initialises the monitoring SDK at most once and returns whether it is initialised;
            // the context, credentials and SdkConfig definitions must already be resolvable.
            23 -> {
                val scope = receiver as Scope
                val context = scope.get(null, Context::class, null) as Context
                val credentials = scope.get(null, Credentials::class, null) as Credentials
                val config = scope.get(null, SdkConfig::class, null) as SdkConfig
                val initialized = Sdk.INITIALIZED
                val alreadyInitialized = initialized.get()
                val target = LogTarget.USER
                // A second call only logs that the SDK is already initialised and leaves the
                // existing instance in place.
                if (alreadyInitialized) {
                    InternalLog.INSTANCE.log(4, target, "The Datadog library has already been initialized.", null)
                } else {
                    // The instance ID is the SHA-256 digest of this string plus the site name,
                    // with each byte formatted by HexByteFormatter and joined without separators.
                    val input = "DATADOG_CLIENT_TOKEN" + config.coreConfig.site.siteName
                    val instanceId: String? = try {
                        val digest = MessageDigest.getInstance("SHA-256")
                        val bytes = input.toByteArray(Charsets.UTF_8)
                        digest.update(bytes)
                        val hashBytes = digest.digest()
                        hashBytes.joinToString(separator = "", transform = HexByteFormatter.INSTANCE)
                    } catch (e: NoSuchAlgorithmException) {
                        InternalLog.INSTANCE.log(5, target, "Cannot generate SHA-256 hash.", e)
                        null
                    }
                    // If SHA-256 is unavailable, no instance ID exists, so initialisation stops
                    // and the flag stays false.
                    if (instanceId == null) {
                        InternalLog.INSTANCE.log(5, target, "Cannot create SDK instance ID, stopping SDK initialization.", null)
                    } else {
                        val core = SdkCore(context, credentials, config, instanceId)
                        // The instance is published before initialize runs, and the flag is set
                        // only after initialize returns; if initialize throws, the flag remains
                        // false.
                        Sdk.instance = core
                        core.initialize()
                        initialized.set(true)
                    }
                }
                // The flag is read again so the result covers all three paths: already
                // initialised, newly initialised, or aborted.
                val initialised = Sdk.INITIALIZED.get()
                when (initialised) {
                    true -> Log.i("TROGGLER", "Datadog initialised!")
                    false -> Log.e("TROGGLER", "Datadog not initialised!")
                }
                initialised
            }

            24 -> AppDispatchers.background

            // Ids 25 to 27 each create a store for one theme part, keyed by its own preference
            // name.
            25 -> ThemeStore(ThemeColors::class.java, PreferencesKey("colors"))

            26 -> ThemeStore(ThemeTypography::class.java, PreferencesKey("typography"))

            27 -> ThemeStore(ThemeShapes::class.java, PreferencesKey("shapes"))

            28 -> {
                val context = ScopeContexts.androidContext(receiver as Scope)
                // Reads the first delegated property to get the DataStore bound to this context
                // through the property delegate.
                val property = ThemeDataStoreFile.properties[0]
                ThemeDataStoreFile.delegate.getValue(context, property)
            }

            else -> {
                // Builds the JSON engine with the Compose shape and font adapters, which must be
                // resolvable from the scope.
                val scope = receiver as Scope
                val builder = JsonBuilder()
                builder.registerAdapter(CornerShape::class.java, scope.get(null, ShapeJsonAdapter::class, null))
                builder.registerAdapter(TextSize::class.java, scope.get(null, FontSizeJsonAdapter::class, null))
                builder.registerAdapter(TypefaceFamily::class.java, scope.get(null, FontFamilyJsonAdapter::class, null))
                builder.registerAdapter(TypefaceFont::class.java, scope.get(null, FontJsonAdapter::class, null))
                builder.registerAdapter(TypefaceWeight::class.java, scope.get(null, FontWeightJsonAdapter::class, null))
                // Assembles the factory list the engine consults: registered factories first, then
                // hierarchy factories, then any date adapters.
                val factories = builder.factories
                val size = factories.size
                val hierarchyFactories = builder.hierarchyFactories
                // The extra 3 slots leave room for the Date entry and the two SQL date entries
                // added below, so the list never has to grow.
                val capacity = hierarchyFactories.size + size + 3
                val allFactories = ArrayList<Any?>(capacity)
                allFactories.addAll(factories)
                // Reversal puts the most recently registered factory first. For example, adapters
                // registered A, B, C are listed C, B, A.
                Collections.reverse(allFactories)
                val reversedHierarchyFactories = ArrayList<Any?>(hierarchyFactories)
                // Hierarchy factories are reversed on a copy, so the builder's own list keeps its
                // order.
                Collections.reverse(reversedHierarchyFactories)
                allFactories.addAll(reversedHierarchyFactories)
                val sqlTypesSupported = SqlTypes.SUPPORTED
                val defaultDateType = DateType.DEFAULT
                val dateStyle = builder.dateStyle
                val timeStyle = builder.timeStyle
                // 2 is the default date/time style; only non-default styles get extra date adapters.
                if (dateStyle != 2 || timeStyle != 2) {
                    // Builds a java.util.Date adapter for the chosen styles.
                    val dateAdapter = DateAdapter(defaultDateType, dateStyle, timeStyle)
                    TypeAdapterRegistry.DEFAULT_ENTRY
                    val dateEntry = TypeAdapterEntry(Date::class.java, dateAdapter, 0)
                    var timestampEntry: TypeAdapterEntry? = null
                    var sqlDateEntry: TypeAdapterEntry? = null
                    // SQL timestamp and date adapters are added only when SQL types are supported
                    // at run time.
                    if (sqlTypesSupported) {
                        val timestampType = SqlTypes.TIMESTAMP
                        val timestampAdapter = DateAdapter(timestampType, dateStyle, timeStyle)
                        timestampEntry = TypeAdapterEntry(timestampType.dateClass, timestampAdapter, 0)
                        val sqlDateType = SqlTypes.DATE
                        val sqlDateAdapter = DateAdapter(sqlDateType, dateStyle, timeStyle)
                        sqlDateEntry = TypeAdapterEntry(sqlDateType.dateClass, sqlDateAdapter, 0)
                    }
                    // Date entries come after all other factories, so user-registered adapters
                    // take precedence over them.
                    allFactories.add(dateEntry)
                    if (sqlTypesSupported) {
                        allFactories.add(timestampEntry)
                        allFactories.add(sqlDateEntry)
                    }
                }
                JsonEngine.DEFAULTS
                val namingPolicy = builder.namingPolicy
                // Builder collections are copied before being passed on, so later changes to the
                // builder do not alter this engine.
                val instanceCreators = HashMap(builder.instanceCreators)
                val longPolicy = builder.longPolicy
                val factoriesCopy = ArrayList(factories)
                val hierarchyFactoriesCopy = ArrayList(hierarchyFactories)
                val objectStrategy = builder.objectStrategy
                val numberStrategy = builder.numberStrategy
                val reflectionFilters = ArrayList(builder.reflectionFilters)
                val excluder = builder.excluder
                val serializeNulls = builder.serializeNulls
                val formatting = builder.formatting
                val lenient = builder.lenient
                // The engine receives both the separate factory copies and the combined ordered
                // list assembled above.
                JsonEngine(
                    excluder,
                    namingPolicy,
                    instanceCreators,
                    serializeNulls,
                    formatting,
                    lenient,
                    longPolicy,
                    factoriesCopy,
                    hierarchyFactoriesCopy,
                    allFactories,
                    objectStrategy,
                    numberStrategy,
                    reflectionFilters
                )
            }
        } as T
    }
}
