package app.checkout.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/** Route helpers shared by the screens: argument bundles and the default options (no second copy of the top entry). */
object CheckoutScreens {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @Suppress("UNUSED_PARAMETER")
    fun defaultNavOptions(navController: NavController): NavOptions = navOptions { launchSingleTop = true }
}
