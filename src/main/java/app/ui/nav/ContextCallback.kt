package app.ui.nav

import android.app.Activity
import android.content.Context
import app.ui.progress.openCustomTab

/** The registrar's name for the sign-in status hand-back over the nav controller. */
typealias NavControllerHandler = app.nav.graph.SignInStatusHandler

/**
 * Opens a link (terms, privacy, documents) in a Custom Tab over the activity [context], its toolbar in the
 * colour [toolbarColor]. Every [kind] opens it the same way.
 */
class ContextCallback(private val context: Context, private val toolbarColor: Int, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) = openCustomTab(context as Activity, url, toolbarColor)
}
