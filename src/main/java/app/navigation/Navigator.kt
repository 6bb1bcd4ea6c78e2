package app.navigation

import app.ui.banner.BannerType

/** What the main view model asks of the screen: show a banner, open a link, close the dialog. */
interface Navigator {
    fun showBanner(type: BannerType)
    fun openUrl(url: String)
    fun dismissDialog()
}
