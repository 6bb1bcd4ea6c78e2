package linkresolver

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.qr.QrResolverNavigation
import app.result.Outcome
import app.ui.nav.ListItemModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture
import se.lordatra.bstl.R

/**
 * From the running app: the qr_resolver_route looks the link's id up at the backend (app-links/{id}) and opens
 * where it leads; an id the backend does not know goes back to the places tab, which says so.
 */
@RunWith(RobolectricTestRunner::class)
class LinkResolverTest : AppLaunchFixture() {
    private fun openLink(link: String) = onNavController { QrResolverNavigation.navigateToQrResolver(it, link, null) }

    @Test
    fun aLinkToAPlaceOpensItsDetailsWithTheLinkId() {
        openLink("https://shop.example/qr/l1")
        waitForText("Takeaway")
        assertEquals("place_detail_route", currentRoute)
        compose.onNodeWithText("Bistro Södermalm").assertExists()
        assertEquals("l1", navController.currentBackStackEntry?.arguments?.getString("initiatedFromAppLinkId"))
    }

    @Test
    fun aLinkToAMenuSectionOpensTheMenusArticlesAtThatSection() {
        openLink("https://shop.example/qr/l2")
        waitForText("Fries")
        assertEquals("articles_route", currentRoute)
        val args = navController.currentBackStackEntry?.arguments!!
        assertEquals(listOf("m1", "s2", "PICKUP_AT_RESTAURANT"), listOf("menuId", "preselectedSectionId", "deliveryMethodValue").map { args.getString(it) })
        assertEquals(false, shown("Cheeseburger", substring = true))
        // An article added there goes into a cart for the link's place and menu.
        compose.onNodeWithText("Fries", substring = true).performClick()
        waitForText("Add 39 kr")
        compose.onNodeWithText("Add 39 kr").performClick()
        // Fries have upsell groups (the burgers): the upsell is offered first.
        waitUntil("upsell_route") { currentRoute == "upsell_route" }
        waitForText("Cheeseburger")
        compose.onNodeWithText(compose.activity.getString(R.string.continue_shopping)).performClick()
        waitUntil("back at the articles") { currentRoute == "articles_route" }
        val gateway = GlobalContext.get().get<PaymentGateway>()
        val cart = (runBlocking { gateway.fetchCart(gateway.obtainToken()!!) } as Outcome.Success).value
        assertEquals(listOf("p1", "m1"), listOf(gateway.journey.value?.placeId, cart.menuId))
        assertEquals(listOf("a3" to 1), cart.cartItems.map { it.articleDetails.articleId to it.amountInCart })
    }

    @Test
    fun anUnknownLinkGoesBackToThePlacesTabWhichShowsItWasNotFound() {
        compose.onNodeWithContentDescription("PLACES").performClick()
        waitForText("Bistro Södermalm")
        openLink("https://shop.example/qr/l404")
        waitForText(compose.activity.getString(R.string.qr_resolve_error_not_found))
        assertEquals(ListItemModel.PLACES.route, currentRoute)
    }
}
