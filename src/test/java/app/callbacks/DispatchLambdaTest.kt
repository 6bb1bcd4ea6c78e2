/*
 * Builds a NavHost with a route for each ListItemModel entry plus the confirmation and
 * order-detail routes. It also builds a NavigationCoordinator whose order repository, account
 * service and user repository give back empty flows or a null user. openOrderFrom pushes the given
 * routes on top of HOME and then invokes DispatchLambda with argument 21 and the order id "123" on
 * the UI thread. Each test then reads the resulting back stack.
 */
package app.callbacks

import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.AccountService
import app.account.AccountStore
import app.core.NavigationCoordinator
import app.data.network.HttpClientProvider
import app.links.UrlMatcher
import app.orders.OrderRepository
import app.ui.nav.ListItemModel
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost
import java.lang.reflect.Proxy

/** The confirmation screen's "open the order" (DispatchLambda kind 21). */
@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    @get:Rule val host = ComposeHost()

    /**
     * This is set inside the composition, so it exists only after setContent has run.
     */
    private lateinit var nav: NavHostController

    private fun openOrderFrom(vararg stack: String) {
        host.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = ListItemModel.HOME.route) {
                ListItemModel.entries.forEach { composable(it.route) {} }
                composable("confirmation_route") {}
                composable("order_details_route") {}
            }
        }
        // The test waits until the nav graph exists before navigating in it.
        host.compose.waitForIdle()
        // Every call on this proxy, whatever the method, returns a new MutableSharedFlow with
        // replay 1 and nothing emitted.
        val orders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, _, _ ->
            MutableSharedFlow<List<Any>>(replay = 1)
        } as OrderRepository
        val account = object : AccountService {
            // The user flow holds null, so no user is signed in.
            override val store = object : AccountStore { override fun observeUser() = MutableStateFlow<Any?>(null) }
        }
        // The client points at port 1 on localhost, and the user-id lambda always returns null.
        val users = UserRepository(HttpClientProvider(NetworkConfig("http://localhost:1")), { null })
        // With Dispatchers.Unconfined, the coordinator's coroutines start at once on the calling
        // thread.
        val coordinator = NavigationCoordinator(nav, UrlMatcher(), account, orders, CoroutineScope(Dispatchers.Unconfined), users)

        // The navigation and the dispatch run on the UI thread, one after the other, so the
        // dispatch sees the stack that was just built.
        host.compose.runOnUiThread {
            stack.forEach { nav.navigate(it) }
            DispatchLambda(21, nav, coordinator).invoke("123")
        }
        // The test waits for the navigation to settle before the tests read the back stack.
        host.compose.waitForIdle()
    }

    @Test
    fun confirmationOpensTheOrderOnTheOrdersTab() {
        openOrderFrom(ListItemModel.PLACES.route, "confirmation_route")

        assertEquals("order_details_route", nav.currentBackStackEntry?.destination?.route)
        // The orderId argument is the string that was passed to invoke.
        assertEquals("123", nav.currentBackStackEntry?.arguments?.getString("orderId"))
        // The confirmation screen is gone from the stack: back does not return to it.
        assertFalse(nav.currentBackStack.value.any { it.destination.route == "confirmation_route" })
    }

    @Test
    fun withoutPlacesOnTheStackItClearsUpToHomeFirst() {
        // PLACES is not on the stack here; only HOME and the confirmation route are.
        openOrderFrom("confirmation_route")

        assertEquals("order_details_route", nav.currentBackStackEntry?.destination?.route)
        assertFalse(nav.currentBackStack.value.any { it.destination.route == "confirmation_route" })
    }
}
