/*
 * Builds a NavHost with articles_route, upsell_route and the destinations articleDetailsScreen
 * adds, then opens article details. It sends the details view model a GoToUpsell event and checks
 * the resulting back stack and arguments. The main clock is advanced by hand, so the details entry
 * and its view model exist before the event is sent.
 */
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
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost
import se.lordatra.bstl.advanceClockUntil
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsKt
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel
import se.lordatra.bstl.presentation.screen.article.details.GoToUpsell

/** The article-details route as the registrar declares it; its view model's upsell effect opens upsell_route above the articles. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsRouteTest : BackendStandInFixture() {
    @get:Rule val host = ComposeHost()

    @Test
    fun upsellFromArticleDetailsOpensAboveTheArticles() {
        lateinit var nav: NavHostController
        // With auto-advance off, frames run only when the test advances the clock, which fixes the
        // order of navigation, view-model lookup and event.
        host.compose.mainClock.autoAdvance = false
        host.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "articles_route") {
                // Empty destinations; only their routes matter for the back-stack checks.
                composable("articles_route") {}
                composable("upsell_route") {}
                // articleDetailsScreen registers the details destination on this builder.
                // RouteNavigator(nav, 0), which AppScreenTest shows opening upsell_route, is
                // passed as its last argument.
                ArticleDetailsKt.articleDetailsScreen(this, { nav.navigateUp() }, {}, {}, RouteNavigator(nav, 0))
            }
        }
        host.compose.runOnUiThread {
            ArticleDetailsKt.navigateToArticleDetails(nav, "m1", "a1", null, true, true, null, null, "PICKUP_AT_RESTAURANT", null)
        }
        // 500 ms of frames lets the details entry compose, so its view model is created in that
        // entry's store.
        host.compose.mainClock.advanceTimeBy(500)
        host.compose.runOnUiThread {
            val store = nav.currentBackStackEntry!!.viewModelStore
            // Finds the view model by type among the entry's stored view models; single() fails if
            // there is none or more than one.
            val vm = store.keys().map { store[it] }.filterIsInstance<ArticleDetailsViewModel>().single()
            vm.sendEvent(GoToUpsell("m1", "a1", "PICKUP_AT_RESTAURANT", null, null))
        }
        // Handling the event and navigating happen during frames, so the clock is advanced until
        // upsell is on top.
        host.compose.advanceClockUntil("upsell_route") { nav.currentBackStackEntry?.destination?.route == "upsell_route" }
        assertEquals("upsell_route", nav.currentBackStackEntry?.destination?.route)
        assertEquals("a1", nav.currentBackStackEntry?.arguments?.getString("articleId"))
        assertEquals("articles_route", nav.previousBackStackEntry?.destination?.route)
    }
}
