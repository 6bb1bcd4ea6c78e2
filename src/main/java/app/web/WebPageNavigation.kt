package app.web

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens [url] in the browser (the graph has no in-app web page); a null url opens nothing. */
@Suppress("UNUSED_PARAMETER")
fun NavController.openWebPage(url: String?, navOptions: NavOptions? = null) {
    if (url == null) return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
