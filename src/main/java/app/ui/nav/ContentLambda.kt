package app.ui.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkout.ui.CheckoutScreens
import app.core.NavigationCoordinator

/** Recompose callback that draws the app screen again with the captured arguments. */
class ContentLambda(
    val appState: NavigationCoordinator,
    val byokeyAvailable: Boolean,
    val modifier: Modifier,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The changed argument is ignored; AppScreen always receives the captured changed value
     * with bit 0 set, e.g. 4 becomes 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CheckoutScreens.AppScreen(appState, byokeyAvailable, modifier, composer, updateChangedFlags(this.changed or 1))
    }
}
