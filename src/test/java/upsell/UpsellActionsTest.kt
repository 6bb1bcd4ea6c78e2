package upsell

import android.os.Looper
import app.account.ReferenceAction
import app.coroutines.CoroutineContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J41 upsell: the screen's bound references (ReferenceAction kinds 5-8) on the upsell view model. */
@RunWith(RobolectricTestRunner::class)
class UpsellActionsTest {
    @Before
    fun koin() {
        stopKoin()
        startKoin { modules(module { single { CoroutineContextProvider() } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun action(vm: UpsellViewModel, kind: Int) =
        ReferenceAction(0, vm, UpsellViewModel::class.java, "action", "action()V", 0, kind)

    @Test
    fun acceptCarriesTheArticleIdAndTheLoadShowsTheSuggestions() {
        val vm = UpsellViewModel(UpsellArgs("a1")) { id -> if (id == "a1") listOf("a7", "a9") else emptyList() }
        val events = mutableListOf<Any?>()
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        idle()
        action(vm, 6).invoke()
        action(vm, 5).invoke()
        action(vm, 8).invoke()
        idle()
        assertEquals(listOf<Any?>(UpsellAccepted("a1"), UpsellDismissed), events)
        assertEquals(UpsellState(isLoading = false, articleIds = listOf("a7", "a9")), vm.state)
    }

    @Test
    fun aFailedLoadEndsLoadingAsFailed() {
        val vm = UpsellViewModel(UpsellArgs("a1")) { throw IllegalStateException("offline") }
        action(vm, 8).invoke()
        idle()
        assertTrue(vm.state.failed)
        assertEquals(false, vm.state.isLoading)
    }
}
