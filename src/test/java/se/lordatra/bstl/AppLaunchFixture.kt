package se.lordatra.bstl

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import backend.BackendStandIn
import backend.StandInData
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in for tests against the app's own Koin start: started with the test (before its rules, so before
 * MainActivity launches), its address in the `bstl.backend` setting that start reads; stopped after each test. Tests
 * that host their own content (ComposeHost) or launch MainActivity themselves extend this part alone. A test class
 * serving other data than the stand-in's own passes it as [standInData].
 */
abstract class BackendStandInFixture(standInData: StandInData = StandInData.load()) {
    protected val backend: BackendStandIn = BackendStandIn(standInData).start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @After
    fun stopTheBackendStandIn() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }
}

/**
 * The running app for route tests: the backend stand-in ([BackendStandInFixture]), MainActivity launched by [compose],
 * its navigation controller, and waits that advance the compose clock by hand (loading indicators never idle).
 */
abstract class AppLaunchFixture(standInData: StandInData = StandInData.load()) : BackendStandInFixture(standInData) {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The app screen's navigation controller (MainActivity's NavigationCoordinator). */
    protected val navController: NavHostController get() = compose.activity.appState!!.navController

    protected val currentRoute: String? get() = navController.currentDestination?.route

    /** Runs [block] with the app's navigation controller on the UI thread (to navigate, or to read its back stack). */
    protected fun onNavController(block: (NavHostController) -> Unit) = compose.runOnUiThread { block(navController) }

    protected fun waitUntil(what: String, done: () -> Boolean) = compose.advanceClockUntil(what, done = done)

    /** Waits until a node's text contains [text] (or is [text], when not [substring]). */
    protected fun waitForText(text: String, substring: Boolean = true) = waitUntil(text) { shown(text, substring) }

    protected fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
}

/**
 * Advances the compose clock by hand (turning its auto-advance off) and runs the main looper (work from the backend
 * stand-in arrives on other threads) until [done]; fails after [timeoutMillis] naming [what] was awaited.
 */
fun ComposeTestRule.advanceClockUntil(what: String, timeoutMillis: Long = 20_000, done: () -> Boolean) {
    mainClock.autoAdvance = false
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "No $what" }
        mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
