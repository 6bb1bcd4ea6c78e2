package ui.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** The offer list's parts that callers reach in compiled form, on an explicit composer. */
object OfferList {
    /** The sign-in button shown to a signed-out user; [showFullButton] makes it fill the row. */
    @JvmStatic
    fun SignInButton(modifier: Modifier, composer: Composer?, changed: Int, onLogin: () -> Unit, showFullButton: Boolean, enabled: Boolean) =
        runComposable(composer) {
            ui.components.SignInOutButton(enabled, false, if (showFullButton) modifier.fillMaxWidth() else modifier, onLogin)
        }
}
