package app.place

import androidx.navigation.NavHostController
import app.menus.FiveArgNavReference
import app.nav.graph.NavControllerInvoker
import app.navactions.NavControllerReference
import app.placedetails.DeliveryScreenComposable
import app.ui.nav.ArticlesNavFunction

/** The place-details route content: [navigateUp]'s navigate-up as the screen's back action, and its three openers. */
fun FourCallbackContent(
    navigateUp: NavControllerReference, toArticles: ArticlesNavFunction, toMenus: FiveArgNavReference, toMenuSections: ArticlesNavFunction,
) = DeliveryScreenComposable(NavControllerInvoker(navigateUp.kind, navigateUp.receiver as NavHostController), toArticles, toMenus, toMenuSections)
