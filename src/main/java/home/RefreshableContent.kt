package home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.composableAs
import app.compose.runComposable
import startpage.StartPageCallbacks
import startpage.StartPageViewModel
import startpage.State

/**
 * The start page's body as the start page's restart lambda calls it: [StartPageBody] over the
 * start page view model ([callbacks]).
 */
fun RefreshableContent(
    screenState: State,
    onShowBottomSheet: Function0<*>,
    callbacks: StartPageCallbacks,
    onSignInClick: Function0<*>,
    onStartOrderingClick: Function0<*>,
    modifier: Modifier,
    onSheetContentChange: Function1<*, *>,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    StartPageBody(screenState, composableAs(onShowBottomSheet), callbacks as StartPageViewModel, composableAs(onSignInClick),
        composableAs(onStartOrderingClick), modifier, composableAs(onSheetContentChange))
}
