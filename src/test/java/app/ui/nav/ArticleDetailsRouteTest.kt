package app.ui.nav

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsKt

/** J14: the article-details route as the registrar declares it; its upsell action opens upsell_route above the articles. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsRouteTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun upsellFromArticleDetailsOpensAboveTheArticles() {
        lateinit var nav: NavHostController
        host.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "articles_route") {
                composable("articles_route") {}
                composable("upsell_route") {}
                ArticleDetailsKt.articleDetailsScreen(this, { nav.navigateUp() }, {}, {}, RouteNavigator(nav, 0))
            }
        }
        host.compose.runOnUiThread {
            ArticleDetailsKt.navigateToArticleDetails(nav, "m1", "a1", null, true, true, null, null, "TAKE_AWAY", null)
        }
        host.compose.onNodeWithText("More").performClick()
        host.compose.waitForIdle()
        assertEquals("upsell_route", nav.currentBackStackEntry?.destination?.route)
        assertEquals("a1", nav.currentBackStackEntry?.arguments?.getString("articleId"))
        assertEquals("articles_route", nav.previousBackStackEntry?.destination?.route)
    }
}
