package app.account

import app.account2.SignInEvent
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.awaitMain
import java.util.Base64

/**
 * The account (profile) view model from the started app (the app.account2 callers' view model): the signed-in user's load folds the
 * customer and the app config (loyalty) into its state; a reload loads again, and no known user asks for sign-in instead of an error.
 */
@RunWith(RobolectricTestRunner::class)
class AccountUserLoadTest : BackendStandInFixture() {
    private val auth = FirebaseAuth.getInstance()
    private val events = mutableListOf<Any?>()

    @After
    fun signOutOfFirebase() = auth.signOut()

    private fun viewModel() = GlobalContext.get().get<AccountViewModel>().also { vm ->
        vm.launchMain { vm.eventsFlow.collect { events += it } }
    }

    @Test
    fun theSignedInUsersLoadShowsTheCustomerWithLoyalty() {
        auth.signInWithCustomToken("h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"u1\"}".toByteArray()) + ".s")
        val vm = viewModel()
        awaitMain { vm.state.hasCustomer }
        val state = vm.state
        assertEquals(listOf("Ann", "Andersson", "+46701234567"), listOf(state.firstName, state.lastName, state.phone))
        assertTrue(state.isLoyaltyVisible && state.isLoyaltyAvailable)
        assertEquals(emptyList<Any?>(), events)
    }

    @Test
    fun aReloadLoadsAgainAndAMissingUserSendsTheSignInEventInsteadOfAnError() {
        val vm = viewModel()
        awaitMain { events.size == 1 && !vm.state.isLoading }
        vm.reload()
        assertTrue(vm.state.isLoading)
        awaitMain { events.size == 2 }
        assertEquals(listOf<Any?>(SignInEvent, SignInEvent), events)
        assertFalse(vm.state.isLoading)
        assertEquals(null, vm.state.error)
    }
}
