/*
 * Starts Koin with Datadog credentials, the SdkConfig built by definition 22, and the Boolean
 * "DataDog" flag from definition 23, whose resolution initialises the SDK. The test then checks
 * the SDK's site, logs endpoint and instance id. Sdk.INITIALIZED and Sdk.instance are static and
 * shared across tests, so both are cleared before the test and again after each test, along with
 * Koin.
 */
package app.koin.definitions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import datadog.Sdk
import datadog.Site
import datadogconfig.Credentials
import datadogconfig.SdkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.security.MessageDigest

// The Datadog SDK config (KoinDefinitions id 22) and the "DataDog" flag that starts the SDK (id 23).
@RunWith(RobolectricTestRunner::class)
class DatadogDefinitionTest {
    /**
     * Koin is restarted on each call so that definition 23 runs again instead of returning a
     * cached single; the call returns the flag's value.
     */
    private fun startDatadog(): Boolean = stopKoin().let {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Context>())
            modules(module {
                single { Credentials("client-token", "prod", "", null, null) }
                single<SdkConfig>(definition = KoinDefinitions(22))
                single<Boolean>(named("DataDog"), definition = KoinDefinitions(23))
            })
        }.koin.get<Boolean>(named("DataDog"))
    }

    @After
    fun tearDown() {
        stopKoin()
        Sdk.INITIALIZED.set(false)
        Sdk.instance = null
    }

    @Test
    fun datadogStartsOnceOnTheEu1Site() {
        Sdk.INITIALIZED.set(false)
        Sdk.instance = null
        ShadowLog.clear()

        assertTrue(startDatadog())
        // ShadowLog was cleared just before, so this is the first start's only line under the
        // TROGGLER tag.
        assertEquals(listOf("Datadog initialised!"), ShadowLog.getLogsForTag("TROGGLER").map { it.msg })
        val core = Sdk.instance!!
        assertEquals(Site.EU1, core.config.coreConfig.site)
        assertEquals("https://browser-intake-datadoghq.eu", core.config.logsConfig!!.endpointUrl)
        // The expected id is the SHA-256 of this literal text, written as lowercase hex with two
        // digits per byte.
        val digest = MessageDigest.getInstance("SHA-256").digest("DATADOG_CLIENT_TOKEN${"eu1"}".toByteArray())
        assertEquals(digest.joinToString("") { "%02x".format(it) }, core.instanceId)

        // a second start only logs and keeps the running SDK
        assertTrue(startDatadog())
        // A second start still resolves the flag to true but keeps the first SDK instance and only
        // logs under the Datadog tag.
        assertSame(core, Sdk.instance)
        assertEquals(
            listOf("The Datadog library has already been initialized."),
            ShadowLog.getLogsForTag("Datadog").map { it.msg },
        )
    }
}
