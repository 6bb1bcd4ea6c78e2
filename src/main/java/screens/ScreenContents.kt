/*
 * Three screens written as plain functions that take an explicit composer and run their content
 * through runComposable. The upsell screen reads UpsellState and passes the same UpsellCallbacks
 * to every article card and to the quantity bar. The status screen shows progress or an error with
 * retry, and tells its caller whether the sheet should show. The sign-in options only relay two
 * clicks.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import se.lordatra.bstl.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import androidx.compose.material3.CircularProgressIndicator
import status.StatusState
import upsell.UpsellCallbacks
import upsell.UpsellState
import androidx.compose.foundation.verticalScroll

object ScreenContents {
    /** The upsell screen: its title, the offered articles' cards (a failed load says so), and the bar to go on. */
    fun UpsellScreen(state: UpsellState, callbacks: UpsellCallbacks, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.upsell_title), Modifier.padding(16.dp),
                    style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                // The loading and failure checks are independent, so the indicator, the error text
                // and the list can all show at once.
                if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
                if (state.failed) Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.generic_error), Modifier.padding(16.dp))
                // weight with fill = false lets the list shrink to its content, and it never takes
                // more than the space left above the quantity bar. Longer lists scroll inside it.
                Column(Modifier.weight(1f, fill = false).verticalScroll(androidx.compose.foundation.rememberScrollState())) {
                    // An empty article list draws nothing here, leaving just the title and the
                    // bar.
                    state.articles.forEach { upsellui.UpsellComposables.UpsellArticleCard(it, callbacks, Modifier, androidx.compose.runtime.currentComposer, 0) }
                }
                // Placed after the scrolling list, so the bar stays at the bottom of the column
                // with the current cart count.
                upsellui.UpsellComposables.UpsellQuantityBar(callbacks, state.cartCount, Modifier, androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** A status: progress while loading, else the error with retry; the sheet shows while it is not loading. */
    fun StatusScreen(state: StatusState, onRetryClick: () -> Unit, onSheetVisibilityChange: (Boolean) -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // Keyed on isLoading, so it runs on first composition and again each time the flag
            // flips. The sheet becomes visible when loading ends and hides when it starts again.
            LaunchedEffect(state.isLoading) { onSheetVisibilityChange(!state.isLoading) }
            Column {
                if (state.isLoading) CircularProgressIndicator()
                // A null message shows neither text nor retry button.
                state.errorMessage?.let { Text(it); TextButton(onClick = onRetryClick) { Text(stringResource(R.string.generic_try_again)) } }
            }
        }

    /** The sign-in choices: Google or email. */
    fun SignInOptions(onGoogleClick: () -> Unit, onEmailClick: () -> Unit, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                TextButton(onClick = onGoogleClick) { Text(stringResource(se.lordatra.bstl.R.string.sign_in_with_google)) }
                TextButton(onClick = onEmailClick) { Text(stringResource(se.lordatra.bstl.R.string.sign_in_with_email)) }
            }
        }
}
