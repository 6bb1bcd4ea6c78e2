package app.profile

import se.lordatra.bstl.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.email.EmailCallbacks
import app.ui.progress.UiHelpers
import app.user.SavedDeliveryState
import app.userinfo.UserInfoCallbacks

/** The email entry section: the shared email input ([onEmailUpdate] on each edit). */
fun EmailPhoneSection(callbacks: EmailCallbacks, isEnabled: Boolean, emailInput: String, modifier: Modifier,
                      onEmailUpdate: (String) -> Unit, composer: Composer?, changed: Int) =
    UiHelpers.EmailInputSection(callbacks, isEnabled, emailInput, modifier, onEmailUpdate, composer, changed)

/**
 * The saved user's details: name, and phone with its country code; a tap (when enabled) goes to
 * [callbacks]' edit, and the show-id button to [onShowIdClick].
 */
fun UserInfoSection(user: SavedDeliveryState, callbacks: UserInfoCallbacks?, isEnabled: Boolean, modifier: Modifier,
                    onShowIdClick: () -> Unit, composer: Composer?, changed: Int) = runComposable(composer) {
    Column(modifier.clickable(isEnabled && callbacks != null) { callbacks?.onEditClick() }.padding(16.dp)) {
        user.name?.let { Text(it) }
        user.phoneNumber?.let { Text(listOfNotNull(user.countryCode, it).joinToString(" ")) }
        TextButton(onShowIdClick, enabled = isEnabled) { Text(stringResource(R.string.profile_show_id)) }
    }
}
