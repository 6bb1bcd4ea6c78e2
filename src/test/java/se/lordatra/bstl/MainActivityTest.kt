package se.lordatra.bstl

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import app.account.AccountDetailsNavigation
import app.account2.AccountInfo
import app.articles.ArticlesNavigation
import app.menu.sections.DateConverter
import app.placedetails.navigateToPlaceDetails
import androidx.compose.ui.test.performClick
import app.ui.nav.RouteNavigator
import org.junit.Assert.assertEquals
import app.nav.graph.NavigationResultHandler
import backend.BackendStandIn
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J28 from the app start: MainActivity opens on the home route, which shows the start page with the backend's data;
 * the routes reached from the running app show their screens (J15, J20, J24, J35, J36, J41).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    @Test
    fun appStartShowsTheStartPageOnTheHomeRoute() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Welcome").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Order ahead and skip the line").assertExists()
    }

    private fun open(block: (NavHostController) -> Unit) = compose.runOnUiThread { block(compose.activity.appState!!.navController) }

    /** Advances the clock by hand (loading indicators never idle) until [text] shows. */
    private fun waitFor(text: String) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "No $text" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }

    @Test
    fun signInGraphOpensOnTheSignInMethods() {
        open { it.navigate("sign_in_graph") }
        waitFor("Continue with Google")
        // The email button goes on to the email input (the first of the route's callbacks is back).
        compose.onNodeWithText("Continue with email").performClick()
        compose.waitUntil(5_000) { compose.activity.appState!!.navController.currentDestination?.route == "email_input_route" }
    }

    @Test
    fun registrationOpensInsideTheSignInGraphWithTheAccountsDetails() {
        open { it.navigate("sign_in_graph"); NavigationResultHandler(it, 0)(AccountInfo("Ann", "a@b.se", "701234567")) }
        waitFor("Register")
        compose.onNodeWithText("Ann").assertExists()
    }

    @Test
    fun accountDetailsRouteShowsTheDetailsForm() {
        open { AccountDetailsNavigation.navigateToAccountDetails(it) }
        waitFor("Account details")
        compose.onNodeWithText("Save").assertExists()
    }

    @Test
    fun menuSectionRouteListsTheMenusSections() {
        open { DateConverter.navigateToMenuSections(it, "m1", "Lunch", "TAKE_AWAY", null, "Bistro Södermalm", null, null) }
        waitFor("Burgers")
        compose.onNodeWithText("Sides").assertExists()
    }

    @Test
    fun upsellRouteOffersTheArticlesFrequentlyBoughtWithTheAddedOne() {
        open {
            ArticlesNavigation.navigateToArticles(it, "m1", null, "TAKE_AWAY", null, "Bistro Södermalm", null, null)
            RouteNavigator(it, 0)("m1", "a1", null, "TAKE_AWAY", null)
        }
        // a1 is a burger: the sides on sale (a3; a4 is out of stock) are offered.
        waitFor("a3")
        assertEquals(0, compose.onAllNodesWithText("a4").fetchSemanticsNodes().size)
    }

    @Test
    fun articlesRouteListsThePreselectedSectionsArticles() {
        open { ArticlesNavigation.navigateToArticles(it, "m1", "s2", "PICKUP_AT_RESTAURANT", null, "Bistro Södermalm", null, null) }
        waitFor("Fries")
        compose.onNodeWithText("Burgers").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Cheeseburger", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun placeDetailRouteOffersThePlacesDeliveryMethods() {
        // No name in the arguments: the name shown is the one fetched for p1.
        open { it.navigateToPlaceDetails("p1", "", null, null, null) }
        waitFor("Takeaway")
        compose.onNodeWithText("Bistro Södermalm").assertExists()
        compose.onNodeWithText("Eat here").assertExists()
        // p1 does not deliver; take-away goes on to the place's menus with no eat-here node.
        assertEquals(0, compose.onAllNodesWithText("Delivery").fetchSemanticsNodes().size)
        compose.onNodeWithText("Takeaway").performClick()
        waitFor("Café")
        val nav = compose.activity.appState!!.navController
        assertEquals("menus_route", nav.currentDestination?.route)
        assertEquals("PICKUP_AT_RESTAURANT", nav.currentBackStackEntry?.arguments?.getString("deliveryMethodValue"))
    }
}
