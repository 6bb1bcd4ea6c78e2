package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import org.koin.core.context.GlobalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import login.EmailLoginViewModel
import placesui.PlaceComposables

/**
 * The email input route's content (kind 1): the email sign-in screen, its view model (links leading to the app's
 * link host) kept by the route's entry;
 * [onBack] leaves it, [navigateToEmailConfirmation] continues with the entered address.
 */
class EmailInputContentLambda(
    private val onBack: () -> Unit,
    private val navigateToEmailConfirmation: (String?) -> Unit,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        runComposable(composer) {
            val link = "https://" + stringResource(se.lordatra.bstl.R.string.app_link_host) + "/auth"
            val viewModel = viewModel { GlobalContext.get().let { EmailLoginViewModel(it.get(), it.get(), link) } }
            PlaceComposables.EmailLoginScreen(onBack, navigateToEmailConfirmation, viewModel, currentComposer, 0)
        }
}
