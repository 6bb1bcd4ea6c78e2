package app.menu.sections

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.compose.screenViewModel
import app.placedetails.ScreenComposables
import profile.RegistrationViewModel

/**
 * A sign-in graph route's content (kind 3, register_account_route): the registration screen with its view model
 * from Koin (over the route's name, email and phone arguments); [first] opens a policy link, [second] takes the
 * sign-in status once registered.
 */
class RouteContentLambda(val first: Function<*>, val second: Function<*>, val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        runComposable(composer) {
            val viewModel = screenViewModel<RegistrationViewModel>()
            ScreenComposables.RegistrationScreen(first as Function1<*, Unit>, second as Function2<*, *, Unit>, viewModel, currentComposer, 0)
        }
}
