package app.ui.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.ui.select.SelectItem

/** Lists of selectable rows (explicit composer). */
object SelectionListComponents {
    /**
     * One radio row per item of [items] (after [noneItem], the "none selected" choice, when given); the
     * recommended item is the selected one. Tapping an enabled row hands its item to [onSelect].
     */
    @JvmStatic
    fun drawList(
        items: List<*>, modifier: Modifier?, enabled: Boolean, noneItem: SelectItem?, color: Long,
        onSelect: Function1<*, *>, composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Any?) -> Any?
        val rows = listOfNotNull(noneItem) + items.filterIsInstance<SelectItem>()
        val selectedAny = rows.any { it.isRecommended }
        Column((modifier ?: Modifier).fillMaxWidth()) {
            rows.forEach { item ->
                val selected = item.isRecommended || (item === noneItem && !selectedAny)
                Row(
                    Modifier.fillMaxWidth().clickable(enabled) { select(item) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected, { select(item) }, enabled = enabled)
                    Text(item.name)
                }
            }
        }
    }
}
