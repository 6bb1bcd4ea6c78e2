package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/**
 * One checkout row of the lazy list (composable item body: scope, index, composer, changed), by the row's kind:
 * an offer (a tap clears focus, marks it in [clickedOfferId] and opens the offers sheet; its switch turns it on or off), a choice (a tap shows its
 * details), a section (its own content), the user (a sign-in button while signed out), or a text; the last row ends with the call to action [cta], which checks the checkout when [callbacks] is the checkout's view model.
 */
class CheckoutItemContent(
    val rows: List<Any?>, val state: CheckoutState, val callbacks: ViewActions, val isOffersSheetOpen: MutableState<Any?>,
    val focusManager: FocusManager, val clickedOfferId: MutableState<Any?>, val onSignInClick: () -> Unit, val cta: String,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = runComposable(p3 as Composer) {
        val index = (p2 as Number).toInt()
        val rowModifier = Modifier.fillMaxWidth().padding(16.dp)
        Column {
            when (val row = rows[index]) {
                is UserOffer -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(row.title, Modifier.weight(1f).clickable(row.enabled) {
                        focusManager.clearFocus()
                        clickedOfferId.value = row.id
                        isOffersSheetOpen.value = true
                    }.padding(16.dp))
                    // The switch turns the offer on or off on the cart (toggleItemSelection).
                    (callbacks as? CheckoutSheetViewModelCallbacks)?.let { model ->
                        Switch(row.selected.value, { OfferClickAction(model::toggleItemSelection, row, 1)() }, enabled = row.enabled)
                    }
                }
                is SelectItem -> Text(row.name, Modifier.fillMaxWidth().clickable { callbacks.showDetail(row) }.padding(16.dp))
                is User -> if (row.isSignedIn) Text(listOfNotNull(row.name, row.emailAddress).joinToString("\n"), rowModifier)
                    else TextButton(onSignInClick) { Text(stringResource(R.string.sign_in)) }
                is CheckoutSection -> row.content()
                null -> Unit
                else -> Text(row.toString(), rowModifier)
            }
            if (index == rows.lastIndex) Button({ (callbacks as? CheckoutSheetViewModelCallbacks)?.validateCheckout() }, rowModifier) { Text(cta) }
        }
    }
}
