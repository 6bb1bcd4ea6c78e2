package app.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.runComposable

/**
 * Composable slots held by [kind]. Kind 14: the badge of a bottom tab ([first] its ListItemModel), showing the
 * count in [second] when there is one. (Kind 8, ContentLayout's item content, comes with ContentLayout.)
 */
class ComposableAction(private val kind: Int, private val first: Any?, private val second: Any?) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = when (kind) {
        14 -> runComposable(composer) {
            val count = second as Int?
            if (count != null && count > 0) Badge { Text(count.toString()) }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
