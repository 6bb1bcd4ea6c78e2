/*
 * Drives FeedbackViewModel directly against a BackendStandIn server, idling Robolectric's main
 * looper by hand so that launched work runs. Each view model gets a collector that copies its
 * one-off events into events, which the tests compare after a send, a validation failure or an
 * over-limit message. The last test calls submitFeedbackEffectHandler on its own to check each
 * effect.
 */
package feedback

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.network.HttpClientProvider
import backend.BackendStandIn
import data.FeedbackRepository
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.mutableStateOf
import app.ui.toast.Toast
import app.ui.toast.ToastHostState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import se.lordatra.bstl.startTestKoin
import kotlinx.coroutines.yield

/** The contact-us form sends a topic and message, or shows field errors. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    private val backend = BackendStandIn().start()
    /**
     * Holds the events in the order the view model emitted them.
     */
    private val events = mutableListOf<Any?>()

    @Before
    fun koin() {
        startTestKoin()
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun viewModel(): FeedbackViewModel {
        val saved = SavedStateHandle(mapOf("appName" to "BSTL", "email" to "ann@example.se", "userName" to "Ann"))
        val vm = FeedbackViewModel(saved, FeedbackRepository(HttpClientProvider(NetworkConfig(backend.baseUrl))))
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        // Idling here starts the collector before any test action can emit.
        idle()
        return vm
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for at most ten seconds and returns quietly on timeout, leaving the following
     * assertions to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    @Test
    fun filledFormIsSentAndDismissed() {
        val vm = viewModel()
        // The surrounding spaces are trimmed before sending, as the backend's recorded pair shows.
        vm.setTopic(" Late order ")
        vm.setDescription("The food came an hour late.")
        vm.validateAndSubmit()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<Any?>(Dismiss), events)
        assertEquals(listOf("Late order" to "The food came an hour late."), backend.feedback)
        // The sending flag is still true after the dismiss.
        assertEquals(true, vm.state.isSendingFeedback)
    }

    @Test
    fun blankFieldsGiveFieldErrorsAndNothingIsSent() {
        val vm = viewModel()
        vm.setTopic("   ")
        vm.validateAndSubmit()
        idle()
        assertNotNull(vm.state.topicError)
        assertNotNull(vm.state.descriptionError)
        assertEquals(emptyList<Pair<String, String>>(), backend.feedback)
    }

    @Test
    fun overTheCharLimitNothingIsSent() {
        val vm = viewModel()
        vm.setTopic("Late order")
        vm.setDescription("Too long")
        vm.setDescriptionCharLimitExceeded(true)
        vm.validateAndSubmit()
        idle()
        // The pause and the second idle give any background send time to land before the test
        // asserts that none happened.
        Thread.sleep(200)
        idle()
        assertNull(vm.state.topicError)
        assertEquals(false, vm.state.isSendingFeedback)
        assertEquals(emptyList<Any?>(), events)
        assertEquals(emptyList<Pair<String, String>>(), backend.feedback)
    }

    @Test
    fun effectsDismissTheFormOrShowTheToast() = runBlocking {
        var dismissed = false
        val toasts = mutableStateOf(ToastHostState())
        submitFeedbackEffectHandler(Dismiss, { dismissed = true }, null, toasts)
        assertEquals(true, dismissed)

        // Showing the toast suspends while it is on screen, so it runs in its own job, and yield
        // lets it get that far.
        val shown = launch { submitFeedbackEffectHandler(ShowToast(Toast("Could not send", duration = 2)), { dismissed = false }, null, toasts) }
        yield()
        assertEquals("Could not send", toasts.value.hostState.currentSnackbarData?.visuals?.message)
        // The toast effect leaves the dismiss callback alone, so the flag keeps its earlier value.
        assertEquals(true, dismissed)
        // Cancelling ends the pending show so that runBlocking can return.
        shown.cancel()
    }
}
