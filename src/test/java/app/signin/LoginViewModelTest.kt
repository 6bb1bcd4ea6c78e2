/*
 * Drives LoginViewModel on Robolectric's main looper. The email comes from the SavedStateHandle,
 * submit sets loading and emits SignedIn, and LoginEventHandler routes Retry to its second
 * callback.
 */
package app.signin

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.runBlocking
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

/** The "check your inbox" screen shows the email and goes on when the user submits. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @Before
    fun koin() {
        // Clears any context a previous test left, since startKoin throws when one is already
        // running; only a CoroutineContextProvider is registered.
        stopKoin()
        startKoin { modules(module { single { CoroutineContextProvider() } }) }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Runs all work queued on the main looper, which Robolectric otherwise holds until asked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun submitShowsLoadingAndSignsIn() {
        val vm = LoginViewModel(SavedStateHandle(mapOf("email" to "a@b.se")))
        assertEquals(LoginState("a@b.se", false), vm.state)
        val events = mutableListOf<Any?>()
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        // Idling here gets the collector running before onSubmit.
        idle()
        vm.onSubmit()
        idle()
        assertEquals(true, vm.state.loading)
        assertEquals(listOf<Any?>(LoginEvent.SignedIn), events)

        val handled = mutableListOf<String>()
        runBlocking { LoginEventHandler(LoginEvent.Retry, { handled += "signedIn" }, { handled += "retry" }) }
        assertEquals(listOf("retry"), handled)
    }

    @Test(expected = IllegalStateException::class)
    fun missingEmailArgumentThrows() {
        // A handle without the email key makes construction throw IllegalStateException.
        LoginViewModel(SavedStateHandle())
    }
}
