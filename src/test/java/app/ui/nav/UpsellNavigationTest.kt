package app.ui.nav

import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** J41: upsell opens on top of the articles, so going back from it returns to the articles. */
@RunWith(RobolectricTestRunner::class)
class UpsellNavigationTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun upsellOpensAboveArticlesWithItsArguments() {
        lateinit var nav: NavHostController
        host.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "articles_route") {
                listOf("articles_route", "article_details_route", "upsell_route").forEach { composable(it) {} }
            }
        }
        host.compose.runOnUiThread {
            nav.navigate("article_details_route")
            RouteNavigator(nav, 0)("m1", "a3", null, "EAT_AT_RESTAURANT", null)
        }
        host.compose.waitForIdle()
        val upsell = nav.currentBackStackEntry!!
        assertEquals("upsell_route", upsell.destination.route)
        assertEquals(listOf("m1", "a3", "EAT_AT_RESTAURANT"), listOf("menuId", "articleId", "deliveryMethodValue").map { upsell.arguments?.getString(it) })
        host.compose.runOnUiThread { nav.popBackStack() }
        host.compose.waitForIdle()
        assertEquals("articles_route", nav.currentBackStackEntry?.destination?.route)
    }
}
