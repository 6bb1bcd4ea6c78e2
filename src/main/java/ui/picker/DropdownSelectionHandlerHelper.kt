package ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import ui.dropdown.model.DropdownItem

object DropdownSelectionHandlerHelper {
    /**
     * The picker's list: one row per item (a DropdownItem shows its label), the row at [currentIndex] in bold and
     * [snapAnimationSpec] as its colour; tapping a row hands its index to [callbackArg].
     */
    @JvmStatic
    fun render(
        itemsModels: ArrayList<Any?>,
        modifier: Modifier,
        currentIndex: Int,
        snapAnimationSpec: Long,
        fetchMoreItems: Any?,
        extra: Any?,
        callbackArg: (Any?) -> Unit,
        composer: Composer?,
        changed: Int,
    ) = runComposable(composer) {
        Column(modifier) {
            itemsModels.forEachIndexed { index, item ->
                val selected = index == currentIndex
                Text(
                    (item as? DropdownItem)?.label ?: item.toString(),
                    Modifier.fillMaxWidth().clickable { callbackArg(index) }.padding(vertical = 8.dp),
                    color = if (selected) Color(snapAnimationSpec.toULong()) else Color.Unspecified,
                    fontWeight = if (selected) FontWeight.Bold else null,
                )
            }
        }
    }
}
