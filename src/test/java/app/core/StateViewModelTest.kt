/*
 * Checks that a StateViewModel's state follows its combined source flows, and that an event sent
 * while nothing collects is never delivered later. Robolectric runs the test, and Koin is
 * restarted around each test with a CoroutineContextProvider. After each change, idle() drains the
 * main looper so queued coroutine work has run before anything is asserted.
 */
package app.core

import android.os.Looper
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateViewModelTest {
    private val a = MutableStateFlow(1)
    private val b = MutableStateFlow(10)

    private inner class SumViewModel : StateViewModel<Any?>() {
        // The combiner ignores its first argument and adds the current values of a and b.
        override val stateFlow = stateFlowOf(0, a, b) { _, x: Int, y: Int -> x + y }
    }

    @Before
    fun koin() {
        stopKoin()
        startKoin { modules(module { single { CoroutineContextProvider() } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stateIsRecomputedOnEachCombinationAndUncollectedEventsAreDropped() {
        val viewModel = SumViewModel()
        idle()
        // The sources start at 1 and 10, giving 11; once b becomes 20, the state is 1 + 20 = 21.
        assertEquals(11, viewModel.state)
        b.value = 20
        idle()
        assertEquals(21, viewModel.state)

        // No collector exists yet, so "lost" must not reach the list gathered below, which ends up
        // holding only "seen".
        viewModel.sendEvent("lost")
        idle()
        val received = mutableListOf<Any?>()
        viewModel.launchMain { viewModel.eventsFlow.collect { received += it } }
        idle()
        viewModel.sendEvent("seen")
        idle()
        assertEquals(listOf<Any?>("seen"), received)
    }
}
