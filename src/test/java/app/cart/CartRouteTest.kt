package app.cart

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import cart.ModifyArticleInCartUseCase
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture

/** The cart review from the running app: cart_route lists the backend's cart (rows as the receipt lines them) with its total, then goes on; back from a row's edit it shows the changed cart. */
@RunWith(RobolectricTestRunner::class)
class CartRouteTest : AppLaunchFixture() {
    private fun openCart() {
        onNavController { CartNavigation.navigateToCart(it, "l1", null) }
        waitForText("Cheeseburger")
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
        assertEquals("checkout_route", currentRoute)

        onNavController { it.popBackStack() }
        openCart()
        compose.onNodeWithText("2 x Cheeseburger", substring = true).performClick()
        compose.mainClock.advanceTimeBy(500)
        val entry = navController.currentBackStackEntry!!
        assertEquals("article_details_route", entry.destination.route)
        val args = entry.arguments!!
        assertEquals(listOf("m1", "a1", rowId, "EAT_AT_RESTAURANT", "l1"),
            listOf("menuId", "articleId", "cartRowId", "deliveryMethodValue", "initiatedFromAppLinkId").map { args.getString(it) })

        // A third through the row's article details: back on the review, the row and the total are the backend's new ones.
        waitForText("Update 318 kr")
        compose.onNodeWithContentDescription("+").performClick()
        waitForText("Update 477 kr")
        compose.onNodeWithText("Update 477 kr").performClick()
        waitUntil("back on the cart review") { currentRoute == "cart_route" }
        waitForText("3 x Cheeseburger\n3 x Double (90 kr)  477 kr")
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("464.40 kr").assertExists()
    }
}
