/*
 * Shows the screen shown after a sign-in link was sent: a column with the check-your-inbox text,
 * formatted with the address, and a button that submits the same address again through the
 * callbacks.
 */
package email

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

object EmailComposables {
    /** The sign-in link was sent: "check your inbox" with the address, and sending the link again. */
    fun EmailSentScreen(callbacks: EmailCallbacks, email: String, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                Text(stringResource(se.lordatra.bstl.R.string.check_your_inbox, email))
                // Resending passes onSubmit the address already on screen, so this screen keeps no
                // address of its own.
                TextButton(onClick = { callbacks.onSubmit(email) }) { Text(stringResource(se.lordatra.bstl.R.string.email_send_link_again)) }
            }
        }
}
