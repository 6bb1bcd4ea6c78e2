/*
 * Builds MainActivityModel over repositories that share one HTTP client to a backend started from
 * StandInData. The data may carry a replaced Android minimum version and store URL. The model also
 * gets a Navigator that records its calls and the Robolectric connectivity service. A response
 * interceptor logs every answered path, so a test can wait for a load to finish before it stops
 * the backend. The tests cover the update dialog and its absence, version parsing and ordering,
 * the offline and failed-load banners, and the collectors that hand the state and events to an
 * activity.
 */
package app.callbacks

import se.lordatra.bstl.awaitMain
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.data.network.HttpClientProvider
import app.data.prefs.UserPreferences
import app.data.remote.SettingsRepository
import app.data.remote.VersionRepository
import app.navigation.Navigator
import app.network.AndroidConnectivityProvider
import app.ui.banner.BannerType
import app.user.UserRepository
import app.util.Version
import backend.BackendStandIn
import backend.StandInData
import config.ConfigRepository
import io.ktor.client.statement.HttpResponsePipeline
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.startTestKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The minimum-version check and the connectivity banner through MainActivityModel and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityModelTest {
    /**
     * viewModel() starts this backend, and a test may start several; only the latest one is kept
     * here for stop().
     */
    private var backend: BackendStandIn? = null
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each call is recorded as a string, in call order, so tests can check both the calls and
     * their order.
     */
    private val navigator = object : Navigator {
        val calls = mutableListOf<String>()
        override fun showBanner(type: BannerType) { calls += "banner $type" }
        override fun openUrl(url: String) { calls += "open $url" }
        override fun dismissDialog() { calls += "dismiss" }
    }

    /** The paths the backend has answered (on the HTTP client's threads). */
    private val answered: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @Before
    fun start() {
        // Each test gets a Koin context of its own, which stop() ends.
        startTestKoin()
    }

    @After
    fun stop() {
        stopKoin()
        backend?.stop()
    }

    private fun viewModel(required: String?, storeUrl: String?, userId: String? = null): MainActivityModel {
        // With required null, the data is loaded unchanged; otherwise only the Android minimum
        // version and the store URL are replaced.
        val data = StandInData.load().let { if (required == null) it else it.copy(minimumVersion = it.minimumVersion.copy(android = required, playStoreUrl = storeUrl)) }
        val url = BackendStandIn(data).start().also { backend = it }.baseUrl
        val client = HttpClientProvider(NetworkConfig(url))
        // The interceptor runs in the After phase of the response pipeline and records the encoded
        // path of each request that was answered.
        client.http.responsePipeline.intercept(HttpResponsePipeline.After) { answered += context.request.url.encodedPath }
        return MainActivityModel(UserRepository(client) { userId }, VersionRepository(client), SettingsRepository(ConfigRepository(client)),
            UserPreferences(context.getSharedPreferences("prefs", Context.MODE_PRIVATE)), navigator, AndroidConnectivityProvider(context))
    }

    @Test
    fun requiredNewerVersionWithStoreUrlShowsTheUpdateDialog() {
        // A required version of 3.8.0 with a store URL, and user u1 signed in.
        val vm = viewModel("3.8.0", "market://details?id=se.lordatra.bstl", userId = "u1")
        awaitMain { vm.state.dialog != null }
        val dialog = vm.state.dialog!!
        assertEquals("Update required", dialog.title)
        // Per the recorded calls, the primary button opens the store URL and the secondary button
        // dismisses the dialog.
        dialog.primaryButton.onClick()
        dialog.secondaryButton!!.onClick()
        assertEquals(listOf("open market://details?id=se.lordatra.bstl", "dismiss"), navigator.calls)
    }

    @Test
    fun noStoreUrlOrNoNewerVersionShowsNoDialog() {
        // Two cases: a required 3.8.0 with no store URL, and a required 3.0.0 with a store URL,
        // which by the test's name is not newer than the app.
        for (required in listOf("3.8.0" to null, "3.0.0" to "market://x")) {
            val vm = viewModel(required.first, required.second)
            // No dialog: the state update keeps the first state and refreshes the settings (GET app), so the
            // version load is over once that is answered; stopping the backend earlier would fail it (a banner).
            answered.clear()
            awaitMain { "/app" in answered }
            assertNull(vm.state.dialog)
            // The state is still the ArticleDetailsState object it started with.
            assertEquals(ArticleDetailsState, vm.state)
            // Each case stops its own backend, because the next case starts another one and the
            // field keeps only the latest.
            backend?.stop()
        }
        assertEquals(emptyList<String>(), navigator.calls)
    }

    @Test
    fun versionPartsDropTheSuffixAndCountTextAsZero() {
        // "-beta" is dropped and the text part "x" counts as 0, which gives [2, 10, 0].
        assertEquals(listOf(2, 10, 0), Version("2.10.x-beta").parts)
        // Versions compare part by part as numbers, so 10 > 9 even though "3.10.0" sorts before
        // "3.9" as text.
        assertEquals(true, Version("3.10.0") > Version("3.9"))
    }

    @Test
    fun noNetworkGivesNoConnectionAndAFailedLoadOnlineGivesFailedToLoad() {
        // The test needs an active network in the connectivity service; the !! fails it if there
        // is none.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        val vm = viewModel(null, null)
        // No capabilities for the network counts as offline.
        shadowOf(cm).setNetworkCapabilities(network, null)
        assertEquals(BannerType.NO_CONNECTION, vm.updateConnectionState().banner)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(network, online)
        // With the backend gone the loads fail: online, so the data failed to load.
        backend!!.stop()
        awaitMain { vm.state.banner != null }
        assertEquals(BannerType.FAILED_TO_LOAD_DATA, vm.state.banner)
        awaitMain { "banner FAILED_TO_LOAD_DATA" in navigator.calls }
        // The first call is the NO_CONNECTION banner that the offline check above set off;
        // FAILED_TO_LOAD_DATA comes after it.
        assertEquals("banner NO_CONNECTION", navigator.calls.first())
    }

    @Test
    fun collectorsHandTheActivityTheStateAndEventsWhileStarted() {
        // The activity is registered with the package manager so that Robolectric can build it.
        shadowOf(context.packageManager).addActivityIfNotPresent(android.content.ComponentName(context, androidx.activity.ComponentActivity::class.java))
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val vm = viewModel("3.8.0", "market://x", userId = "u1")
        val seen = mutableListOf<Any?>()
        // The state collector and the events collector are launched on the view model and both
        // forward into seen.
        vm.launchMain { app.core.StateFlowCollector(vm, activity, { seen += it }).collectStateChanges() }
        vm.launchMain { app.core.LifecycleEventsCollector(vm, activity, { seen += it }).collectLifecycleEvents() }
        // The test waits until a state with the update dialog reaches the activity.
        awaitMain { seen.any { (it as? State)?.dialog != null } }
        vm.sendEvent("event")
        awaitMain { "event" in seen }
        // The first item the activity is handed is the starting state.
        assertEquals(ArticleDetailsState, seen.first())
    }
}
