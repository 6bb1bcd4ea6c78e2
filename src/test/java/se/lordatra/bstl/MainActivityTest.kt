package se.lordatra.bstl

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.account.AccountDetailsNavigation
import app.account2.AccountInfo
import app.articles.ArticlesNavigation
import app.menu.sections.DateConverter
import app.placedetails.navigateToPlaceDetails
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import app.nav.graph.NavigationResultHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From the app start: MainActivity opens on the home route, which shows the start page with the backend's data;
 * the routes reached from the running app show their screens.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppLaunchFixture() {
    @Test
    fun appStartShowsTheStartPageOnTheHomeRoute() {
        waitForText("Welcome", substring = false)
        compose.onNodeWithText("Order ahead and skip the line").assertExists()
    }

    @Test
    fun signInGraphOpensOnTheSignInMethods() {
        onNavController { it.navigate("sign_in_graph") }
        waitForText("Continue with Google")
        // The email button goes on to the email input (the first of the route's callbacks is back).
        compose.onNodeWithText("Continue with email").performClick()
        waitUntil("the email input route") { currentRoute == "email_input_route" }
    }

    @Test
    fun registrationOpensInsideTheSignInGraphWithTheAccountsDetails() {
        onNavController { it.navigate("sign_in_graph"); NavigationResultHandler(it, 0)(AccountInfo("Ann", "a@b.se", "701234567")) }
        waitForText("Register")
        compose.onNodeWithText("Ann").assertExists()
    }

    @Test
    fun accountDetailsRouteShowsTheDetailsForm() {
        onNavController { AccountDetailsNavigation.navigateToAccountDetails(it) }
        waitForText("Account details")
        compose.onNodeWithText("Save").assertExists()
    }

    @Test
    fun menuSectionRouteListsTheMenusSections() {
        onNavController { DateConverter.navigateToMenuSections(it, "m1", "Lunch", "TAKE_AWAY", null, "Bistro Södermalm", null, null) }
        waitForText("Burgers")
        compose.onNodeWithText("Sides").assertExists()
        // The top bar: the menu's name, and back (its icon) to where the sections were opened from.
        compose.onNodeWithText("Lunch").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        waitUntil("the home route") { currentRoute == "home_route" }
    }

    @Test
    fun noConnectionRouteTriesAgainAndLeavesOnceOnline() {
        waitForText("Welcome")
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        fun network(online: Boolean) = compose.runOnUiThread {
            val caps = ShadowNetworkCapabilities.newInstance().also { if (online) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            shadowOf(connectivity).setNetworkCapabilities(network, caps)
            // Robolectric tells a default-network callback of the network once (onAvailable), so the platform's calls are played.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(connectivity).networkCallbacks.forEach { if (online) it.onAvailable(network) else it.onLost(network) }
        }
        // The network drops: the app shows the connection banner and opens the no-connection screen.
        network(online = false)
        waitUntil("the no-connection route") { currentRoute == "no_connection_route" }
        waitForText("No internet connection. Check your connection and try again.")
        assertEquals(2, compose.onAllNodesWithText("No internet connection. Check your connection and try again.").fetchSemanticsNodes().size)
        // Still offline: the screen stays and tells so.
        compose.onNodeWithText("Try again").performClick()
        waitForText("Could not connect. Check your internet connection.")
        assertEquals("no_connection_route", currentRoute)
        // Online again: the screen goes, and so does the banner.
        network(online = true)
        waitUntil("the home route") { currentRoute == "home_route" }
        waitUntil("no banner") { !shown("No internet connection. Check your connection and try again.") }
    }

    @Test
    fun addingTheCheeseburgerFromTheArticlesOpensTheUpsellOfferingFries() {
        // By taps, as a new user: Places, the place, Takeaway, Lunch, Burgers, the Cheeseburger, Add.
        compose.onNodeWithContentDescription("PLACES").performClick()
        listOf("Bistro Södermalm", "Takeaway", "Lunch", "Burgers", "Cheeseburger", "Add 119 kr").forEach {
            waitForText(it)
            compose.onNodeWithText(it).performClick()
        }
        // a1 is a burger with upsell groups: the sides on sale (Fries; Onion rings are out of stock) are offered.
        waitUntil("upsell_route") { currentRoute == "upsell_route" }
        waitForText("Fries")
        compose.onNodeWithText("39 kr").assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.upsell_title)).assertExists()
        assertEquals(0, compose.onAllNodesWithText("Onion rings").fetchSemanticsNodes().size)
        compose.onNodeWithText(compose.activity.getString(R.string.continue_shopping)).performClick()
        waitUntil("back at the articles") { currentRoute == "articles_route" }
        waitForText(compose.activity.getString(R.string.go_to_cart) + " 119 kr")
        val gateway = GlobalContext.get().get<PaymentGateway>()
        val cart = (runBlocking { gateway.fetchCart(gateway.obtainToken()!!) } as Outcome.Success).value
        assertEquals(listOf("a1" to 1), cart.cartItems.map { it.articleDetails.articleId to it.amountInCart })
    }

    @Test
    fun articlesRouteListsThePreselectedSectionsArticles() {
        onNavController { ArticlesNavigation.navigateToArticles(it, "m1", "s2", "PICKUP_AT_RESTAURANT", null, "Bistro Södermalm", null, null) }
        waitForText("Fries")
        waitForText("Burgers")
        compose.onNodeWithText("39 kr").assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.article_out_of_stock)).assertExists()
        assertEquals(0, compose.onAllNodesWithText("Cheeseburger", substring = true).fetchSemanticsNodes().size)
        // An empty cart: no go-to-cart button.
        assertEquals(0, compose.onAllNodesWithText(compose.activity.getString(R.string.go_to_cart), substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun placeDetailRouteOffersThePlacesDeliveryMethods() {
        // No name in the arguments: the name shown is the one fetched for p1.
        onNavController { it.navigateToPlaceDetails("p1", "", null, null, null) }
        waitForText("Takeaway")
        compose.onNodeWithText("Bistro Södermalm").assertExists()
        compose.onNodeWithText("Eat here").assertExists()
        // p1 does not deliver; take-away goes on to the place's menus with no eat-here node.
        assertEquals(0, compose.onAllNodesWithText("Delivery").fetchSemanticsNodes().size)
        compose.onNodeWithText("Takeaway").performClick()
        waitForText("Café")
        assertEquals("menus_route", currentRoute)
        assertEquals("PICKUP_AT_RESTAURANT", navController.currentBackStackEntry?.arguments?.getString("deliveryMethodValue"))
    }
}
