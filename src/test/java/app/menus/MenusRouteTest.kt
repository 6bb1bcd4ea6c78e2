package app.menus

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.pages.ui.MenusNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture

/** A place's menus from the running app: menus_route lists the place's menus for the delivery method; a menu opens its sections. */
@RunWith(RobolectricTestRunner::class)
class MenusRouteTest : AppLaunchFixture() {
    @Test
    fun aTappedMenuOpensItsSections() {
        onNavController { MenusNavigation.navigateToMenus(it, "p1", "Bistro Södermalm", null, "PICKUP_AT_RESTAURANT", null, null) }
        waitForText("Lunch")
        compose.onNodeWithText("Café").performClick()
        waitForText("Coffee")
        assertEquals("menu_section_route", currentRoute)
    }

    @Test
    fun onlyTheDeliveryMethodsMenusAreListed() {
        // p1 serves only Lunch (m1) to eat in.
        onNavController { MenusNavigation.navigateToMenus(it, "p1", "Bistro Södermalm", null, "EAT_AT_RESTAURANT", null, null) }
        waitForText("Lunch")
        assertEquals(0, compose.onAllNodesWithText("Café").fetchSemanticsNodes().size)
    }
}
