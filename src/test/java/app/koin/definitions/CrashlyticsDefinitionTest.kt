package app.koin.definitions

import app.platform.DeviceInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

// The started app's Crashlytics definition (KoinDefinitions id 19), on the default Firebase
// app that the application starts from its google-services values; a non-fatal error is kept, not sent.
@RunWith(RobolectricTestRunner::class)
class CrashlyticsDefinitionTest {
    @Test
    fun theStartedAppsCrashlyticsKeepsANonFatalErrorWithoutSendingIt() {
        val crashlytics = GlobalContext.get().get<DeviceInfo>()
        assertSame(FirebaseCrashlytics.getInstance(), crashlytics)
        val firebase = FirebaseApp.getInstance()
        assertEquals("bstl-stand-in", firebase.options.projectId)
        // collection stays off until the app turns it on: nothing is sent
        assertFalse(crashlytics.isCrashlyticsCollectionEnabled)

        crashlytics.recordException(IllegalStateException("order total mismatch"))
        val reports = File(firebase.applicationContext.filesDir, ".crashlytics.v3")
        fun events() = reports.walk().filter { it.isFile && it.name.startsWith("event") }.map { it.readText() }.toList()
        val deadline = System.currentTimeMillis() + 10_000
        while (events().none { "order total mismatch" in it } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(events().any { "order total mismatch" in it && "java.lang.IllegalStateException" in it })
    }
}
