package app.ui.progress

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens [url] in a Custom Tab with the title shown and the url bar hiding on scroll; [toolbarColor], made opaque,
 * colours the toolbar and navigation bar. An empty url does nothing.
 */
fun openCustomTab(activity: Activity, url: String, toolbarColor: Int?) {
    if (url.isEmpty()) return
    val builder = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setUrlBarHidingEnabled(true)
        .setInstantAppsEnabled(true)
        .setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
    if (toolbarColor != null) {
        val opaque = toolbarColor or -0x1000000
        builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(opaque).setNavigationBarColor(opaque).build()
        )
    }
    builder.build().launchUrl(activity, Uri.parse(url))
}
