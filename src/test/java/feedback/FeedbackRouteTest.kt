/*
 * Composes the contact_us content directly and fills the feedback form through its visible text
 * fields, with Koin supplying a FeedbackViewModel wired to a local BackendStandIn. A send must
 * reach the backend and then call the dismiss callback. A blank message must show its error and
 * record nothing at the backend.
 */
package feedback

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.data.network.HttpClientProvider
import backend.BackendStandIn
import data.FeedbackRepository
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.lordatra.bstl.ComposeHost
import se.lordatra.bstl.startTestKoin

/** Through the contact_us route's content (ContentLambda 0): the form sends to the backend, then closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackRouteTest {
    @get:Rule val host = ComposeHost()
    /**
     * Started when the test instance is built and stopped in stop(), so each test gets its own
     * backend.
     */
    private val backend = BackendStandIn().start()

    @Before
    fun koin() {
        startTestKoin()
        val saved = SavedStateHandle(mapOf("appName" to "BSTL", "email" to "ann@example.se", "userName" to "Ann"))
        // A factory, so every resolution gets a new view model over the seeded saved state and the
        // backend's URL.
        loadKoinModules(module { factory { FeedbackViewModel(saved, FeedbackRepository(HttpClientProvider(NetworkConfig(backend.baseUrl)))) } })
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test's startTestKoin begin from an empty context.
        stopKoin()
        backend.stop()
    }

    @Test
    fun sentFeedbackReachesTheBackendAndClosesTheForm() {
        var dismissed = false
        // The content is called with the current composer, and its dismiss callback only flips the
        // flag the test waits on.
        host.compose.setContent { ContentLambda(0, { dismissed = true })(null, null, currentComposer, 0) }
        host.compose.onNodeWithText("Topic").performTextInput("Late order")
        host.compose.onNodeWithText("Message").performTextInput("The food came an hour late.")
        host.compose.onNodeWithText("Send").performClick()
        // The send resumes on the main looper once the backend has answered.
        host.compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); dismissed }
        assertEquals(listOf("Late order" to "The food came an hour late."), backend.feedback)
    }

    @Test
    fun blankMessageShowsItsErrorAndSendsNothing() {
        host.compose.setContent { ContentLambda(0, {})(null, null, currentComposer, 0) }
        host.compose.onNodeWithText("Topic").performTextInput("Late order")
        host.compose.onNodeWithText("Send").performClick()
        host.compose.onNodeWithText(host.compose.activity.getString(R.string.feedback_empty_error)).assertExists()
        // The field error stops the send, so the backend has recorded no pair.
        assertEquals(emptyList<Pair<String, String>>(), backend.feedback)
    }
}
