package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A text (explicit composer) that hands its [link] to [onClick] when tapped. */
fun ClickableLinkText(text: String?, link: String?, modifier: Modifier, onClick: (Any?) -> Unit, composer: Composer?, changed: Int) =
    runComposable(composer) { Text(text.orEmpty(), modifier.clickable { onClick(link) }) }

/** The sign-in status (explicit composer): [status], its detail, and the sign-in action when given. */
fun SignInStatus(status: String, modifier: Modifier, detail: String?, onClick: (() -> Unit)?, composer: Composer?, changed: Int) =
    runComposable(composer) {
        Column(modifier) {
            Text(status)
            detail?.let { Text(it) }
            if (onClick != null) TextButton(onClick = onClick) { Text(status) }
        }
    }
