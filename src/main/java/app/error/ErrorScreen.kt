package app.error

import androidx.compose.runtime.Composer
import app.common.SignInState
import app.compose.runComposable
import startpage.StartPageScreen

/**
 * The home route's screen under the name the route content calls (with an explicit composer): the start page, whose order
 * button goes to the places tab ([onShowPlaces]) and whose user name opens [onUserClick]. [signInStatus] (how a
 * sign-in opened from here ended) and [onOpen] are not read by the start page.
 */
fun ErrorScreen(
    signInStatus: SignInState?,
    onUserClick: () -> Unit,
    onShowPlaces: () -> Unit,
    onOpen: () -> Unit,
    viewModel: Any?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) { StartPageScreen(onShowPlaces, onUserClick) }
