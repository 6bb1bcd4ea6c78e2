package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ScreenContentLambda2
import app.account.runRestartable
import app.user.SavedDeliveryState

object UserCard {
    /**
     * The saved delivery contact's card: name and phone number with its country code; a tap calls
     * [onClick], and [onChange], when given, gets the saved details with it.
     */
    @Suppress("UNCHECKED_CAST")
    fun show(state: SavedDeliveryState, onClick: Function0<*>, modifier: Modifier?, onChange: Function1<*, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runRestartable(composer, 0x5c2e000a, ScreenContentLambda2(state, onClick, modifier, onChange, changed, defaults, 10)) {
            Card((modifier ?: Modifier).fillMaxWidth().clickable { onClick(); (onChange as ((SavedDeliveryState) -> Any?)?)?.invoke(state) }) {
                Column(Modifier.padding(16.dp)) {
                    state.name?.let { Text(it) }
                    state.phoneNumber?.let { Text(listOfNotNull(state.countryCode, it).joinToString(" ")) }
                }
            }
        }
}
