@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.callbacks.ScreenLambda
import app.delivery.DeliveryMethod2
import app.placedetails.DeliverySelection
import app.placedetails.DeliveryViewModel
import app.placedetails.ScreenState
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.CoroutineScope

/** Whether the delivery screen's eat-here sheet shows. */
val ScreenState.isSheetVisible: Boolean get() = isEatHereSheetOpen

/**
 * A delivery method tapped on the place's option list: eating at the restaurant opens the eat-here sheet; take-away and
 * delivery go on to the menus with no eat-here node.
 */
fun DeliveryViewModel.onDeliveryRootOptionClick(method: DeliveryMethod) {
    if (method == DeliveryMethod.EAT_AT_RESTAURANT) setSheetOpen(true) else onSelection(DeliverySelection(DeliveryMethod2.valueOf(method.name), null))
}

/**
 * The eat-here sheet's content (composable lambda body: column scope, composer, changed): the place's areas, one
 * chosen at a time, the chosen area's sub-options, and the button that hands the chosen node on (the sheet hides and the
 * menus open with it), enabled once an area (and, when it has any, one of its sub-options) is chosen
 * ([onDone], the plain hide action, is not what the choice runs).
 */
class SheetContentLambda(
    val state: ScreenState, val onDone: () -> Unit, val viewModel: DeliveryViewModel, val scope: CoroutineScope,
    val sheetState: SheetState,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = runComposable(p2 as Composer) {
        val option = state.eatHereOption ?: return@runComposable
        val roots = option.rootOptions
        Column(Modifier.padding(16.dp)) {
            Text(option.name)
            roots.forEach { root ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(root.row.selected.value, { roots.forEach { it.row.selected.value = it === root } }, enabled = root.row.enabled)
                    Text(root.row.title)
                }
                if (root.row.selected.value) root.children.forEach { child ->
                    Row(Modifier.padding(start = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(child.isSelected.value, { root.children.forEach { it.isSelected.value = it === child } })
                        Text(child.title)
                    }
                }
            }
            val chosen = roots.firstOrNull { it.row.selected.value }
            // The chosen node (the sub-option, else the area) goes on as the eat-here node: ScreenLambda kind 10 hides the
            // sheet, then hands the selection to the view model (menus) and closes it.
            val node = chosen?.let { root -> if (root.children.isEmpty()) root.row.id else root.children.firstOrNull { it.isSelected.value }?.id }
            Button({ ScreenLambda(scope, sheetState, viewModel, 10)(DeliverySelection(DeliveryMethod2.EAT_AT_RESTAURANT, node)) }, enabled = node != null) {
                Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.save))
            }
        }
    }
}
