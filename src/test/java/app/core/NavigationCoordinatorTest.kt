/*
 * Builds a NavHost with every tab route plus order details, no-connection and a nested sign-in
 * graph, then drives NavigationCoordinator over it. Intents are handled on the UI thread, and the
 * resulting route and arguments are read from the back stack. The order repository proxy returns
 * the same replaying shared flow from every method. The account store exposes a MutableStateFlow
 * of the signed-in user, so the badge tests emit into both and read destinationFlow. The
 * coordinator's scope uses Dispatchers.Unconfined, so its coroutines start on the calling thread.
 */
package app.core

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.account.AccountService
import app.account.AccountStore
import app.data.network.HttpClientProvider
import app.links.UrlMatcher
import app.orders.OrderRepository
import app.ui.nav.AppStateAction
import app.ui.nav.ListItemModel
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.lordatra.bstl.ComposeHost
import java.lang.reflect.Proxy

/** Incoming intents (push payloads, shop links, email sign-in links) routed by NavigationCoordinator.handleIntent. */
@RunWith(RobolectricTestRunner::class)
class NavigationCoordinatorTest {
    @get:Rule val host = ComposeHost()

    private lateinit var nav: NavHostController
    private lateinit var coordinator: NavigationCoordinator
    /**
     * replay = 1 keeps the last order list, so a collector that starts after tryEmit still
     * receives it, and tryEmit succeeds without suspending.
     */
    private val orderList = MutableSharedFlow<List<Any>>(replay = 1)
    /**
     * Null means signed out; tests assign a value to sign in.
     */
    private val signedInUser = MutableStateFlow<Any?>(null)

    @Before
    fun setUp() {
        // The graph must exist before the coordinator is built, so content is set and waitForIdle
        // runs before the rest of setUp.
        host.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = ListItemModel.HOME.route) {
                ListItemModel.entries.forEach { composable(it.route) {} }
                composable("order_details_route") {}
                composable("no_connection_route") {}
                // A nested graph whose start destination is the sign-in methods route, where email
                // sign-in links are expected to land.
                navigation(startDestination = "sign_in_methods_route", route = "sign_in_graph") { composable("sign_in_methods_route") {} }
            }
        }
        host.compose.waitForIdle()
        // Every OrderRepository method returns orderList, whatever it is called with.
        val orders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, _, _ ->
            orderList
        } as OrderRepository
        val account = object : AccountService {
            override val store = object : AccountStore { override fun observeUser() = signedInUser }
        }
        // Built with a local address and a null user id; no test here checks a user lookup.
        val users = UserRepository(HttpClientProvider(NetworkConfig("http://localhost:1")), { null })
        coordinator = NavigationCoordinator(nav, UrlMatcher(), account, orders, CoroutineScope(Dispatchers.Unconfined), users)
    }

    /**
     * Navigation runs on the UI thread. After waitForIdle the current route is read, or null when
     * there is no back stack entry.
     */
    private fun handle(intent: Intent): String? {
        host.compose.runOnUiThread { coordinator.handleIntent(intent) }
        host.compose.waitForIdle()
        return nav.currentBackStackEntry?.destination?.route
    }

    @Test
    fun orderPayloadOpensOrdersTabThenOrderDetails() {
        // A payload with orderId opens order details with that id as an argument, and ORDERS sits
        // directly below it on the back stack.
        assertEquals("order_details_route", handle(Intent().putExtra("payload", """{"orderId":"o1"}""")))
        assertEquals("o1", nav.currentBackStackEntry?.arguments?.getString("orderId"))
        assertEquals(ListItemModel.ORDERS.route, nav.previousBackStackEntry?.destination?.route)
    }

    @Test
    fun blankPayloadOrMissingOrderIdDoesNotNavigate() {
        // Both a blank payload and JSON without orderId leave the start route in place.
        assertEquals(ListItemModel.HOME.route, handle(Intent().putExtra("payload", " ")))
        assertEquals(ListItemModel.HOME.route, handle(Intent().putExtra("payload", """{"other":1}""")))
    }

    @Test
    fun shopLinkOpensTheWebPageOnTheStoreTab() {
        val link = "https://shop.example/campaign"
        // A shop link switches to the STORE tab and also starts an ACTION_VIEW activity with the
        // same URL, read back from Robolectric's started-activity record.
        assertEquals(ListItemModel.STORE.route, handle(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }

    @Test
    fun emailSignInLinkIsHandedToSignIn() {
        val link = "https://shop.example/auth?mode=signIn&oobCode=x"
        // An email sign-in link opens the sign-in graph's start route and passes the whole link as
        // the emailLink argument.
        assertEquals("sign_in_methods_route", handle(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        assertEquals(link, nav.currentBackStackEntry?.arguments?.getString("emailLink"))
    }

    @Test
    fun offlinePushesNoConnectionAndOnlinePopsIt() {
        val offline = androidx.compose.runtime.mutableStateOf(true)
        // check() suspends and navigates, so it runs inside runBlocking on the UI thread, reading
        // offline each time.
        val checker = NoConnectionRouteChecker(coordinator, offline)
        host.compose.runOnUiThread { kotlinx.coroutines.runBlocking { checker.check() } }
        assertEquals("no_connection_route", nav.currentBackStackEntry?.destination?.route)
        offline.value = false
        host.compose.runOnUiThread { kotlinx.coroutines.runBlocking { checker.check() } }
        assertEquals(ListItemModel.HOME.route, nav.currentBackStackEntry?.destination?.route)
        // Going back online pops the no-connection route and leaves HOME as the only entry.
        assertNull(nav.previousBackStackEntry)
    }

    /** The orders badge counts the signed-in user's orders; signed out it shows 0. */
    @Test
    fun ordersBadgeCountsOrdersOnlyWhenSignedIn() = runBlocking {
        // Emitted while signed out, so the first value of destinationFlow is 0, not the list size
        // 3.
        orderList.tryEmit(listOf(1, 2, 3))
        assertEquals(0, withTimeout(5_000) { coordinator.destinationFlow.first() })
        signedInUser.value = "user"
        orderList.tryEmit(listOf(1, 2, 3))
        // first { it == 3 } waits past any earlier 0, and withTimeout caps the wait at 5 seconds.
        assertEquals(3, withTimeout(5_000) { coordinator.destinationFlow.first { it == 3 } })
    }

    /** A new order updates the badge while the sign-in state stays the same. */
    @Test
    fun ordersBadgeFollowsNewOrdersWhileSignedIn() = runBlocking {
        signedInUser.value = "user"
        orderList.tryEmit(listOf(1))
        assertEquals(1, withTimeout(5_000) { coordinator.destinationFlow.first { it == 1 } })
        // A second emission with the user unchanged moves the badge from 1 to 2.
        orderList.tryEmit(listOf(1, 2))
        assertEquals(2, withTimeout(5_000) { coordinator.destinationFlow.first { it == 2 } })
    }

    /** Switching tabs keeps each tab's stack and restores it. */
    @Test
    fun tabSwitchRestoresTheTabsStack() {
        // Pushes order details onto the ORDERS tab first.
        handle(Intent().putExtra("payload", """{"orderId":"o1"}"""))
        host.compose.runOnUiThread { coordinator.navigateTo(ListItemModel.HOME) }
        host.compose.waitForIdle()
        assertEquals(ListItemModel.HOME.route, nav.currentBackStackEntry?.destination?.route)
        // AppStateAction with 0 switches the coordinator to PLACES, as the next assertion shows.
        host.compose.runOnUiThread { AppStateAction(coordinator, 0)() }
        host.compose.waitForIdle()
        assertEquals(ListItemModel.PLACES.route, nav.currentBackStackEntry?.destination?.route)
        host.compose.runOnUiThread { coordinator.navigateTo(ListItemModel.ORDERS) }
        host.compose.waitForIdle()
        // Returning to ORDERS restores order details with its orderId, so the tab's stack was
        // saved when the test left it.
        assertEquals("order_details_route", nav.currentBackStackEntry?.destination?.route)
        assertEquals("o1", nav.currentBackStackEntry?.arguments?.getString("orderId"))
    }
}
