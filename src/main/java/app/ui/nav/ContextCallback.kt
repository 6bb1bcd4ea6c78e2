package app.ui.nav

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import app.articles.ArticlesNavigation
import app.menu.sections.DateConverter
import app.navigation.navigateWithArgs
import app.placedetails.navigateToPlaceDetails
import app.ui.progress.openCustomTab

/**
 * Opens a link (terms, privacy, documents) in a Custom Tab over the activity [context], its toolbar in the
 * colour [toolbarColor]. Every [kind] opens it the same way.
 */
class ContextCallback(private val context: Context, private val toolbarColor: Int, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) = openCustomTab(context as Activity, url, toolbarColor)
}

/**
 * A four-string route opener: kind 0 the order confirmation (order id, order number, place name, ready time),
 * any other kind the place details (place id, place name, eat-here node, app link).
 */
class NavControllerLambda(private val navController: NavController, private val kind: Int) : (String, String, String?, String?) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String?, p4: String?) = when (kind) {
        0 -> navigateWithArgs(navController, "confirmation_route",
            mapOf("orderId" to p1, "orderNumber" to p2, "placeName" to p3, "readyAt" to p4), null)
        else -> navController.navigateToPlaceDetails(p1, p2, p3, p4, null)
    }
}

/**
 * A six-argument route opener, the arguments handed on in order: kind 0 the menu sections, any other kind the
 * articles.
 */
class NavControllerHandler(private val navController: NavController, private val kind: Int) :
    (String, String?, String, String?, String, String?) -> Unit {
    override fun invoke(p1: String, p2: String?, p3: String, p4: String?, p5: String, p6: String?) = when (kind) {
        0 -> DateConverter.navigateToMenuSections(navController, p1, p2, p3, p4, p5, p6, null)
        else -> ArticlesNavigation.navigateToArticles(navController, p1, p2, p3, p4, p5, p6, null)
    }
}
