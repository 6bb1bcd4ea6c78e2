package app.menu.sections

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.pages.ui.MenusNavigation
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.lordatra.bstl.MainActivity
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsKt

/** The menu sections bring the guest's cart in step with the menu opened from the place's menus (the cart sync). */
@RunWith(RobolectricTestRunner::class)
class MenuCartFlowTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    private val gateway get() = GlobalContext.get().get<PaymentGateway>()

    /** Advances the clock by hand (loading indicators never idle) until [done]. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "No $what" }
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun waitFor(text: String) = waitUntil(text) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openLunchSections() {
        compose.runOnUiThread {
            MenusNavigation.navigateToMenus(compose.activity.appState!!.navController, "p1", "Bistro Södermalm", null, "PICKUP_AT_RESTAURANT", null, null)
        }
        waitFor("Lunch")
        compose.onNodeWithText("Lunch").performClick()
        waitFor("Burgers")
    }

    @Test
    fun anArticleAddedAfterOpeningTheMenuGoesIntoTheNewCart() {
        openLunchSections()
        waitUntil("a cart") { gateway.obtainToken() != null }
        compose.runOnUiThread {
            ArticleDetailsKt.navigateToArticleDetails(compose.activity.appState!!.navController, "m1", "a1", null, true, false, null, null, "PICKUP_AT_RESTAURANT", null)
        }
        waitFor("Add 119 kr")
        compose.onNodeWithText("Add 119 kr").performClick()
        waitUntil("back at the sections") { compose.activity.appState!!.navController.currentDestination?.route == "menu_section_route" }

        val cart = (runBlocking { gateway.fetchCart(gateway.obtainToken()!!) } as Outcome.Success).value
        assertEquals("m1", cart.menuId)
        assertEquals(listOf("a1" to 1), cart.cartItems.map { it.articleDetails.articleId to it.amountInCart })
    }

    @Test
    fun aCartForAnotherMenuIsReplacedByOneForTheOpenedMenu() {
        val old = (runBlocking { gateway.createCart("p1", "m2", DeliveryMethod.PICKUP_AT_RESTAURANT) } as Outcome.Success).value.cartId
        openLunchSections()
        waitUntil("a Lunch cart") { gateway.deliveryInfoFlow.value?.menuId == "m1" }
        assertNotEquals(old, gateway.obtainToken())
    }
}
