package app.compose.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A composable held as a value (explicit composer), called with the layout helpers and a modifier. */
fun interface ComposeScope {
    fun invoke(utils: ComposeUtils, modifier: Modifier, other: ComposeUtils?, composer: Composer?, changed: Int)
}
