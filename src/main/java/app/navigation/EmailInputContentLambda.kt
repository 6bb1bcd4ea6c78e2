package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import login.EmailLoginViewModel
import placesui.PlaceComposables

/**
 * The email input route's content (kind 1): the email sign-in screen, its view model kept by the route's entry;
 * [onBack] leaves it, [navigateToEmailConfirmation] continues with the entered address.
 */
class EmailInputContentLambda(
    private val onBack: () -> Unit,
    private val navigateToEmailConfirmation: (String?) -> Unit,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        runComposable(composer) {
            val viewModel = viewModel { EmailLoginViewModel() }
            PlaceComposables.EmailLoginScreen(onBack, navigateToEmailConfirmation, viewModel, currentComposer, 0)
        }
}
