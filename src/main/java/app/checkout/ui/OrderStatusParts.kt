package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkout.domain.model.Dialog
import app.ui.progress.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.OverlayStyle

/** Whether the checkout is loading (the overlay's flag). */
val CheckoutState.loading: Boolean get() = isLoading

/** The tip presets the tips sheet offers. */
val CheckoutState.tipChoices: List<TipOption> get() = tipInfo?.tipOptions.orEmpty()

/** The currency of the order's prices ("" until the total is known). */
val CheckoutState.priceCurrencyCode: String get() = totalAmount?.currency?.name.orEmpty()

/** The currency the tips sheet's custom amount is typed in: the tip's, else the order's. */
val CheckoutState.donationCurrencyCode: String get() = (tipInfo?.tip ?: totalAmount)?.currency?.name.orEmpty()

/** The checkout list keeps clear of the keyboard. */
fun Modifier.contentInsetsPadding(): Modifier = imePadding()

/** The loading overlay over the checkout while [loading], in the [backgroundColor] style. */
@Composable
fun UiHelpers.BackgroundBox(loading: Boolean, backgroundColor: OverlayStyle) {
    val composer = androidx.compose.runtime.currentComposer
    LoadingOverlay(loading, null, backgroundColor, composer, 0, 2)
}

/** Shows the checkout's [dialog] until it is dismissed; nothing while it is null. */
@Composable
fun ShowDialog(dialog: Dialog?) {
    if (dialog == null) return
    var shown by remember(dialog) { mutableStateOf(true) }
    if (shown) {
        AlertDialog(
            onDismissRequest = { shown = false },
            confirmButton = { TextButton({ shown = false }) { Text(stringResource(android.R.string.ok)) } },
            title = dialog.title?.let { title -> { Text(title) } },
            text = { Text(dialog.message) },
        )
    }
}

/**
 * The tips sheet: the presets (the one at [selectedTipOptionId] marked), a custom amount in
 * [currencyCode], a monthly switch and, while [isInfoVisible], a note. Save calls [onSave].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DonationSheet(
    onAmountChange: (String) -> Unit,
    onTipSelected: (TipOption) -> Unit,
    onMonthlyChange: (Boolean) -> Unit,
    onSave: () -> Boolean,
    amount: String,
    selectedTipOptionId: Int?,
    tipChoices: List<TipOption>,
    isMonthly: Boolean,
    currencyCode: String,
    isInfoVisible: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        FlowRow(Modifier.fillMaxWidth()) {
            for (choice in tipChoices) {
                FilterChip(
                    selected = choice.index == selectedTipOptionId,
                    onClick = { onTipSelected(choice) },
                    label = { Text(choice.presentation.name) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        OutlinedTextField(
            value = amount,
            onValueChange = onAmountChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.other)) },
            suffix = { Text(currencyCode) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        Row(Modifier.fillMaxWidth().clickable { onMonthlyChange(!isMonthly) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.checkout_tip_monthly), Modifier.weight(1f))
            Switch(isMonthly, onMonthlyChange)
        }
        if (isInfoVisible) Text(stringResource(R.string.checkout_tip_info), style = MaterialTheme.typography.bodySmall)
        Button({ onSave() }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(android.R.string.ok)) }
    }
}

/**
 * The offers sheet: one row per offer (title and short description); tapping one hides the sheet
 * and hands the offer to [onOfferClick]. [currencyCode] is the order's currency.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserOffersSheet(
    offers: List<UserOffer>,
    currencyCode: String,
    sheetState: SheetState,
    scope: CoroutineScope,
    onOfferClick: (UserOffer) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        for (offer in offers) {
            Column(
                Modifier.fillMaxWidth().clickable(enabled = offer.enabled) {
                    scope.launch { sheetState.hide() }
                    onOfferClick(offer)
                }.padding(vertical = 8.dp),
            ) {
                Text(offer.title, style = MaterialTheme.typography.titleMedium)
                offer.shortDescription?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}
