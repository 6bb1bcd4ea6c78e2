package app.menus

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.pages.ui.MenusNavigation
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.MainActivity

/** J34's menus from the running app: menus_route lists the place's menus for the delivery method; a menu opens its sections. */
@RunWith(RobolectricTestRunner::class)
class MenusRouteTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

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
    fun aTappedMenuOpensItsSections() {
        compose.runOnUiThread {
            MenusNavigation.navigateToMenus(compose.activity.appState!!.navController, "p1", "Bistro Södermalm", null, "PICKUP_AT_RESTAURANT", null, null)
        }
        waitFor("Lunch")
        compose.onNodeWithText("Café").performClick()
        waitFor("Coffee")
        assertEquals("menu_section_route", compose.activity.appState!!.navController.currentDestination?.route)
    }

    @Test
    fun onlyTheDeliveryMethodsMenusAreListed() {
        // p1 serves only Lunch (m1) to eat in.
        compose.runOnUiThread {
            MenusNavigation.navigateToMenus(compose.activity.appState!!.navController, "p1", "Bistro Södermalm", null, "EAT_AT_RESTAURANT", null, null)
        }
        waitFor("Lunch")
        assertEquals(0, compose.onAllNodesWithText("Café").fetchSemanticsNodes().size)
    }
}
