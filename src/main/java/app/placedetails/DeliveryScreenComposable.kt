/*
 * Adapts the place details screen to a navigation composable's four-argument entry point and
 * passes the four stored navigation callbacks through. The scope, back stack entry and changed
 * flags are ignored. Only the composer is forwarded, with null and 0 filling the remaining
 * parameters.
 */
package app.placedetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.nav.graph.NavControllerInvoker
import app.nav.screens.ScreenFactory
import app.ui.nav.ArticlesNavFunction

class DeliveryScreenComposable(
    private val onBack: NavControllerInvoker,
    private val toArticles: ArticlesNavFunction,
    private val toMenus: ScreenFactory,
    private val toMenuSections: ArticlesNavFunction
): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry,  p3: Composer, p4: Int){
        PlaceDetailsScreen(onBack,toArticles,toMenus,toMenuSections, null, p3, 0)
    }
}
