package app.ui.offers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** The offer list's parts that callers reach on an explicit composer (also app.offer's and ui.offers' OfferList). */
object OfferList {
    /** The sign-in button shown to a signed-out user; [showFullButton] makes it fill the row. */
    @JvmStatic
    fun SignInButton(modifier: Modifier, composer: Composer?, changed: Int, onLogin: () -> Unit, showFullButton: Boolean, enabled: Boolean) =
        runComposable(composer) {
            ui.components.SignInOutButton(enabled, false, if (showFullButton) modifier.fillMaxWidth() else modifier, onLogin)
        }

    /**
     * A button showing [label] and, when given, [text] after it; [enabled] turns clicks on or off.
     * Compiled form: bit 4 of [defaults] means no modifier was given, bit 8 no text.
     */
    fun LabeledButton(
        enabled: Boolean,
        label: String,
        modifier: Modifier?,
        text: String?,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        val trailing = if (defaults and 8 != 0) null else text
        Button(onClick = onClick, modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier, enabled = enabled) {
            Row {
                Text(label)
                if (trailing != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(trailing)
                }
            }
        }
    }

    /** An offer entry: [title], and under it the text of the [subtitle] resource when there is one; tapping calls [onClick]. */
    @JvmStatic
    fun showOffers(
        title: String,
        subtitle: Int?,
        modifier: Modifier,
        titleColor: Long,
        subtitleColor: Long,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        otherFlags: Int,
    ) = runComposable(composer) {
        Column(modifier.clickable(onClick = onClick)) {
            Text(title, color = Color(titleColor.toULong()))
            if (subtitle != null) Text(stringResource(subtitle), color = Color(subtitleColor.toULong()))
        }
    }
}
