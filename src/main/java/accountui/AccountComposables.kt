/*
 * Draws the account details' header as a column: the title and subtitle, each shown only when
 * present, above a retry button. The body runs through runComposable on the given composer, and
 * retry goes straight to the listener's onRetry.
 */
package accountui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.account.AccountHeader
import app.account.ReloadListener

object AccountComposables {
    /** The account details' header: its title and subtitle, with retry. */
    fun AccountScreen(state: AccountHeader, callbacks: ReloadListener, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                // A null title or subtitle leaves its text out entirely instead of showing an
                // empty line.
                state.title?.let { Text(it) }
                state.subtitle?.let { Text(it) }
                TextButton(onClick = callbacks::onRetry) { Text(stringResource(se.lordatra.bstl.R.string.generic_try_again)) }
            }
        }
}
