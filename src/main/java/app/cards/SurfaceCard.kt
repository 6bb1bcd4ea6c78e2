/*
 * Draws a clickable card inside a restartable group, showing the title, then the pending contact's
 * name, then its phone number. A tap passes the pending state to onClick, which arrives untyped
 * and is cast before use. Without a handler, the card is not clickable.
 */
package app.cards

import android.content.Context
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
import app.pending.PendingState

object SurfaceCard {
    /**
     * A card with [title] and the pending contact details (name, phone number with its country
     * code); a tap hands [pending] to [onClick].
     */
    @Suppress("UNCHECKED_CAST")
    fun render(context: Context, title: String?, pending: PendingState?, onClick: Function1<*, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runRestartable(composer, 0x5c2e0004, ScreenContentLambda2(context, title, pending, onClick, changed, defaults, 4)) {
            val click = onClick as ((PendingState?) -> Any?)?
            Card(Modifier.fillMaxWidth().clickable(enabled = click != null) { click?.invoke(pending) }) {
                Column(Modifier.padding(16.dp)) {
                    title?.let { Text(it) }
                    pending?.name?.let { Text(it) }
                    // The country code and number are joined with a space, and the code is dropped
                    // when null: "46" and "123" give "46 123", while a missing code gives "123".
                    pending?.phoneNumber?.let { Text(listOfNotNull(pending.countryCode, it).joinToString(" ")) }
                }
            }
        }
}
