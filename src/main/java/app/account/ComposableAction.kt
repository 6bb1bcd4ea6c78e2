package app.account

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.checkout.ui.Item
import app.compose.runComposable
import app.pages.ui.MainState
import app.pages.ui.PageItemContent

/**
 * Composable bodies bundled behind [kind], run through a composable lambda. 8: one page row of the main page's list
 * (the item given, clicks to [second]); 14: the badge of a bottom tab ([first] its ListItemModel), showing the count
 * in [second] when there is one.
 */
class ComposableAction(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        8 -> runComposable(p2 as Composer) { PageItemContent(p1 as Item, (first as MainState).items, second as (Item) -> Unit) }
        14 -> runComposable(p2 as Composer) {
            val count = second as Int?
            if (count != null && count > 0) Badge { Text(count.toString()) }
        }
        else -> throw IllegalArgumentException("ComposableAction kind $kind")
    }
}
