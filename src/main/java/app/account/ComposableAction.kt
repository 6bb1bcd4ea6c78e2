package app.account

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.runComposable

/**
 * Composable bodies bundled behind [kind], run through a composable lambda. 14: the badge of a bottom tab ([first]
 * its ListItemModel), showing the count in [second] when there is one.
 */
class ComposableAction(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        14 -> runComposable(p2 as Composer) {
            val count = second as Int?
            if (count != null && count > 0) Badge { Text(count.toString()) }
        }
        else -> throw IllegalArgumentException("ComposableAction kind $kind")
    }
}
