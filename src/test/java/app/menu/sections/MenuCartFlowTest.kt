/*
 * UI tests on the launched app that open place p1's menus, pick one menu, and then check the cart
 * held by the PaymentGateway. Each test navigates either through route calls or through taps,
 * waits on visible text or on the gateway's token and delivery info, and finally reads the cart
 * back from the gateway. The cart sync that runs when a menu opens is asynchronous, so each test
 * waits for a cart before relying on it.
 */
package app.menu.sections

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.pages.ui.MenusNavigation
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture
import se.lordatra.bstl.R
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsKt

/** The menu sections bring the guest's cart in step with the menu opened from the place's menus (the cart sync). */
@RunWith(RobolectricTestRunner::class)
class MenuCartFlowTest : AppLaunchFixture() {
    /**
     * This getter resolves the gateway from the global Koin context on every access, so it always
     * reaches the instance the running app is using.
     */
    private val gateway get() = GlobalContext.get().get<PaymentGateway>()

    /**
     * Goes to p1's menus for pickup, taps the named menu and returns once the named section is
     * shown. The defaults open Lunch and its Burgers section.
     */
    private fun openMenuSections(menu: String = "Lunch", section: String = "Burgers") {
        onNavController { MenusNavigation.navigateToMenus(it, "p1", "Bistro Södermalm", null, "PICKUP_AT_RESTAURANT", null, null) }
        waitForText(menu)
        compose.onNodeWithText(menu).performClick()
        waitForText(section)
    }

    @Test
    fun anArticleAddedAfterOpeningTheMenuGoesIntoTheNewCart() {
        openMenuSections()
        // The article is added only after the sync has produced a cart token, so the add has a
        // cart to go into.
        waitUntil("a cart") { gateway.obtainToken() != null }
        // Opens article a1 of menu m1 straight by route, with pickup as the delivery method.
        onNavController { ArticleDetailsKt.navigateToArticleDetails(it, "m1", "a1", null, true, false, null, null, "PICKUP_AT_RESTAURANT", null) }
        waitForText("Add 119 kr")
        compose.onNodeWithText("Add 119 kr").performClick()
        // After Add, the app returns to the sections route; the cart is checked only once that has
        // happened.
        waitUntil("back at the sections") { currentRoute == "menu_section_route" }

        // fetchCart reads the cart from the backend using the gateway's current token; the cast
        // assumes the fetch succeeded.
        val cart = (runBlocking { gateway.fetchCart(gateway.obtainToken()!!) } as Outcome.Success).value
        assertEquals("m1", cart.menuId)
        // Exactly one cart line is expected: article a1 with an amount of 1.
        assertEquals(listOf("a1" to 1), cart.cartItems.map { it.articleDetails.articleId to it.amountInCart })
    }

    @Test
    fun upOnTheArticlesWithACartAsksBeforeLeavingAndStayKeepsTheCart() {
        // By taps: a section's articles, an article added there, then Up. The Latte has no upsell
        // groups (the Café menu has one section): Add goes straight back to the articles.
        openMenuSections("Café", "Coffee")
        waitUntil("a cart") { gateway.obtainToken() != null }
        compose.onNodeWithText("Coffee").performClick()
        waitForText("Latte")
        compose.onNodeWithText("Latte").performClick()
        waitForText("Add 47 kr")
        compose.onNodeWithText("Add 47 kr").performClick()
        // The go-to-cart button shows the cart total after its label, here the 47 kr of one Latte.
        waitForText(string(R.string.go_to_cart) + " 47 kr")
        compose.onNodeWithText(compose.activity.getString(R.string.article_in_cart_quantity, 1)).assertExists()
        assertEquals("articles_route", currentRoute)

        // Waits until exactly one back button is on screen, so the click below hits the articles
        // screen's app bar and not the one on another screen.
        waitUntil("the articles alone") { compose.onAllNodesWithContentDescription(string(R.string.appbar_back)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithContentDescription(string(R.string.appbar_back)).performClick()
        // Up with a non-empty cart shows the clear-cart dialog instead of leaving the articles.
        waitForText(string(R.string.clear_cart_dialog_title))
        compose.onNodeWithText(string(R.string.clear_cart_dialog_stay)).performClick()
        waitUntil("the dialog closed") { !shown(string(R.string.clear_cart_dialog_title)) }
        assertEquals("articles_route", currentRoute)
        // Choosing Stay leaves the single cart line in place.
        assertEquals(1, gateway.deliveryInfoFlow.value!!.cartItems.size)
        // System back asks the same.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText(string(R.string.clear_cart_dialog_title))
        assertEquals("articles_route", currentRoute)
    }

    private fun string(id: Int) = compose.activity.getString(id)

    @Test
    fun aCartForAnotherMenuIsReplacedByOneForTheOpenedMenu() {
        // A cart for menu m2 is created before the Lunch menu (m1) is opened, so the sync finds a
        // cart that belongs to another menu.
        val old = (runBlocking { gateway.createCart("p1", "m2", DeliveryMethod.PICKUP_AT_RESTAURANT) } as Outcome.Success).value.cartId
        openMenuSections()
        waitUntil("a Lunch cart") { gateway.deliveryInfoFlow.value?.menuId == "m1" }
        // The gateway's token no longer matches the old cart's id, which shows the m2 cart was
        // replaced and not reused.
        assertNotEquals(old, gateway.obtainToken())
    }
}
