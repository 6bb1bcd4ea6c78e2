/*
 * Drives UpsellViewModel through ReferenceAction objects bound to it, with a Koin module that
 * holds only a CoroutineContextProvider, and idles the Robolectric main looper so launched work
 * can finish. After kinds 6, 5 and 8 the collected events should be an accepted event with the
 * argument's article id and then a dismissed event, and the state should hold the offered list. A
 * loader that throws should end in a failed state that is not loading.
 */
package upsell

import android.os.Looper
import app.account.ReferenceAction
import app.coroutines.CoroutineContextProvider
import data.ArticleDetailsPreviewSamples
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

/** The upsell screen's bound references (ReferenceAction kinds 5-8) on the upsell view model. */
@RunWith(RobolectricTestRunner::class)
class UpsellActionsTest {
    @Before
    fun koin() {
        // stopKoin first clears any context left over from an earlier test, since startKoin throws
        // when Koin is already running.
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
        val offered = listOf(ArticleDetailsPreviewSamples("a7", "Fries", null, null, "39 kr"))
        // The loader returns the offered list only for a1, the article id given in UpsellArgs.
        val vm = UpsellViewModel(UpsellArgs("a1")) { id -> if (id == "a1") offered else emptyList() }
        val events = mutableListOf<Any?>()
        // The collector is launched and the looper idled before any action runs, so it is already
        // collecting when they fire.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        idle()
        action(vm, 6).invoke()
        action(vm, 5).invoke()
        action(vm, 8).invoke()
        idle()
        assertEquals(listOf<Any?>(UpsellAccepted("a1"), UpsellDismissed), events)
        assertEquals(UpsellState(isLoading = false, articles = offered), vm.state)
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
