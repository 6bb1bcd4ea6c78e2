package app.routing

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigates to [route] with [args] as the destination's arguments. */
fun NavController.navigateWithArgs(route: String, args: Bundle, navOptions: NavOptions?) =
    app.navigation.navigateWithArgs(this, route, args.keySet().associateWith { @Suppress("DEPRECATION") args.get(it) }, navOptions)
