/*
 * Composes ContentLambda with a NavigationCoordinator built from minimal collaborators and then
 * drives its NavHostController. It checks the start route, that each listed route is declared, tab
 * switches, and the routes and arguments that ArticlesNavFunction and RouteNavigator produce. nav
 * is assigned inside setContent, so setUp must finish its first composition before any test reads
 * it.
 */
package app.ui.nav

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.account.AccountService
import app.account.AccountStore
import app.core.NavigationCoordinator
import app.data.network.HttpClientProvider
import app.links.UrlMatcher
import app.orders.OrderRepository
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost
import se.lordatra.bstl.advanceClockUntil
import java.lang.reflect.Proxy

/** The app screen's navigation host and tabs (ContentLambda → AppScreen); a resolved app link opens the place's menus. */
@RunWith(RobolectricTestRunner::class)
class AppScreenTest : BackendStandInFixture() {
    @get:Rule val host = ComposeHost()
    /**
     * Assigned during composition in setUp; reading it before that composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        // A dynamic proxy answers every call on OrderRepository with a new MutableSharedFlow that
        // replays one value and has emitted nothing.
        val orders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, _, _ ->
            MutableSharedFlow<List<Any>>(replay = 1)
        } as OrderRepository
        // observeUser returns a new flow that holds null each time it is called.
        val account = object : AccountService {
            override val store = object : AccountStore { override fun observeUser() = MutableStateFlow<Any?>(null) }
        }
        val users = UserRepository(HttpClientProvider(NetworkConfig("http://localhost:1"))) { null }
        host.compose.setContent {
            nav = rememberNavController()
            // Dispatchers.Unconfined runs launched work on the calling thread until its first
            // suspension.
            val coordinator = NavigationCoordinator(nav, UrlMatcher(), account, orders, CoroutineScope(Dispatchers.Unconfined), users)
            ContentLambda(coordinator, false, Modifier, 0).invoke(currentComposer, 0)
        }
        // Waits for the first composition and graph setup, so each test starts on the start route.
        host.compose.waitForIdle()
    }

    /**
     * Runs block on the UI thread, where NavController calls must happen. It then waits for
     * recomposition and returns the route on top of the back stack, or null if there is none.
     */
    private fun run(block: () -> Unit): String? {
        host.compose.runOnUiThread(block)
        host.compose.waitForIdle()
        return nav.currentBackStackEntry?.destination?.route
    }

    @Test
    fun startsOnHomeWithEveryRouteDeclaredAndTabsSwitch() {
        assertEquals("home_route", nav.currentBackStackEntry?.destination?.route)
        // findNode returns null for an undeclared route; the route name is the assertion message,
        // so a failure names the missing route.
        listOf("sign_in_graph", "order_details_route", "checkout_route", "upsell_route", "menus_route", "contact_us")
            .forEach { assertNotNull(it, nav.graph.findNode(it)) }
        host.compose.onNodeWithContentDescription("ORDERS").performClick()
        host.compose.waitForIdle()
        assertEquals("orders_route", nav.currentBackStackEntry?.destination?.route)
    }

    /** Each bottom tab is reached from the app screen and shows its screen (places and home with the backend's data). */
    @Test
    fun eachTabShowsItsScreen() {
        // Pairs a tab's content description with text its screen must show. HOME comes last, so
        // the final assertion sees home_route again.
        listOf("PLACES" to "Bistro Södermalm", "ORDERS" to "Sign in", "ACCOUNT" to "Settings", "HOME" to "Welcome").forEach { (tab, text) ->
            host.compose.onNodeWithContentDescription(tab).performClick()
            host.compose.advanceClockUntil("$text on $tab") { host.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("home_route", nav.currentBackStackEntry?.destination?.route)
    }

    @Test
    fun upsellOpensAboveArticlesWithItsArguments() {
        // Opens the articles route first, so the upsell entry lands above it.
        run { ArticlesNavFunction(6, nav, Any::class.java, "navigateToArticles", "", 1, 0)("m1", null, "PICKUP_AT_RESTAURANT", null, "Cafe", null) }
        // RouteNavigator with 0 opens upsell_route, and its second argument, a1, becomes the
        // articleId argument.
        assertEquals("upsell_route", run { RouteNavigator(nav, 0)("m1", "a1", null, "PICKUP_AT_RESTAURANT", null) })
        assertEquals("a1", nav.currentBackStackEntry?.arguments?.getString("articleId"))
        assertEquals("articles_route", nav.previousBackStackEntry?.destination?.route)
    }

    @Test
    fun resolvedAppLinkOpensThePlacesMenusWithTheLinkId() {
        // RouteNavigator with 1 opens menus_route; the first, third and fifth arguments (p1, n1,
        // link7) become placeId, eatHereNodeResourceId and initiatedFromAppLinkId.
        assertEquals("menus_route", run { RouteNavigator(nav, 1)("p1", "Cafe", "n1", "EAT_AT_RESTAURANT", "link7") })
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals(listOf("p1", "n1", "link7"), listOf("placeId", "eatHereNodeResourceId", "initiatedFromAppLinkId").map { args.getString(it) })
    }

    /**
     * The same navigator with null as its fifth argument must end in NullPointerException.
     */
    @Test(expected = NullPointerException::class)
    fun menusWithoutALinkIdThrow() {
        RouteNavigator(nav, 1)("p1", "Cafe", null, "EAT_HERE", null)
    }
}
