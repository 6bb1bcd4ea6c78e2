package app.navigation.tabs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.nav.ListItemModel

/** A tab's composable parts bundled behind [kind]; 5 is the tab's label. */
class ItemClickAction(val item: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        5 -> runComposable(p1 as Composer) { Text(tabLabel(item as ListItemModel)) }
        else -> throw IllegalArgumentException("ItemClickAction kind $kind")
    }
}

/** The tab's label: its name with a capital first letter. */
fun tabLabel(tab: ListItemModel): String = tab.name.lowercase().replaceFirstChar { it.uppercase() }
