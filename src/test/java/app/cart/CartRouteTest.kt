package app.cart

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.checkout.mapping.PaymentGateway
import backend.BackendStandIn
import cart.ModifyArticleInCartUseCase
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.MainActivity

/** J42 from the running app: cart_route lists the backend's cart (rows as J43 lines them) with its total, then goes on. */
@RunWith(RobolectricTestRunner::class)
class CartRouteTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    private val navController: NavHostController get() = compose.activity.appState!!.navController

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

    private fun openCart() {
        compose.runOnUiThread { CartNavigation.navigateToCart(navController, "l1", null) }
        waitFor("Cheeseburger")
    }

    @Test
    fun cartRouteListsTheCartAndOpensCheckoutOrARowsArticle() {
        // The article details' add flow: a cart for the place's menu, two double cheeseburgers and fries; 10% off by a code.
        val koin = GlobalContext.get()
        val gateway = koin.get<PaymentGateway>()
        val rowId = runBlocking {
            gateway.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT)
            koin.get<ModifyArticleInCartUseCase>()("a1", null, 2, listOf("o2"))
            koin.get<ModifyArticleInCartUseCase>()("a3", null, 1, emptyList())
            gateway.submitCampaignCode("SUMMER10")
            gateway.deliveryInfoFlow.value!!.cartItems.first().itemId
        }
        openCart()
        compose.onNodeWithText("2 x Cheeseburger\n2 x Double (60 kr)  318 kr").assertExists()
        compose.onNodeWithText("1 x Fries  39 kr").assertExists()
        compose.onNodeWithText("Summer campaign (SUMMER10)  -35.70 kr").assertExists()
        compose.onNodeWithText("321.30 kr").performClick()
        compose.mainClock.advanceTimeBy(500)
        assertEquals("checkout_route", navController.currentDestination?.route)

        compose.runOnUiThread { navController.popBackStack() }
        openCart()
        compose.onNodeWithText("2 x Cheeseburger", substring = true).performClick()
        compose.mainClock.advanceTimeBy(500)
        val entry = navController.currentBackStackEntry!!
        assertEquals("article_details_route", entry.destination.route)
        val args = entry.arguments!!
        assertEquals(listOf("m1", "a1", rowId, "EAT_AT_RESTAURANT", "l1"),
            listOf("menuId", "articleId", "cartRowId", "deliveryMethodValue", "initiatedFromAppLinkId").map { args.getString(it) })
    }
}
