package app.qr

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

object QrResolverNavigation {
    /** Opens the QR resolver for the scanned [link]. */
    fun navigateToQrResolver(navController: NavController, link: String?, navOptions: NavOptions?) =
        navigateWithArgs(navController, "qr_resolver_route", mapOf("link" to link), navOptions)
}
