package app.checkout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composableAs
import com.lordatra.bstl.core.dto.app.GuestType

/** A titled section of the checkout list ([key]: "contact", "time", "payment", "tip", "code", "message"); [CheckoutItemContent] draws its [content]. */
class CheckoutSection(val key: String, val content: @Composable () -> Unit) {
    override fun toString() = "CheckoutSection($key)"
}

/**
 * The checkout list's rows, top to bottom: the user (a sign-in button while signed out), a guest's contact details, the place and payment
 * errors, the ready time, the payment methods, the tip (while tips are offered: TipSelector, whose "Other" opens
 * the tips sheet), the user's offers (a tap opens the offers sheet), the campaign code and the message to the restaurant.
 */
fun checkoutRows(state: CheckoutState, model: CheckoutViewModel): List<Any> = buildList {
    add(state.user)
    // A guest (where the app config lets guests order by email) gives the contact details: the contact
    // form, which hands on the country code before the number.
    if (!state.user.isSignedIn && state.guestType.let { it == GuestType.EMAIL || it == GuestType.EMAIL_AND_PHONE }) add(CheckoutSection("contact") {
        SignInFormLambda(0, null, null, state.countryCodeWithPlus, model::updateEmail, Modifier.padding(16.dp), false, state.user,
            { code: String, number: String -> model.onPhoneNumberChanged(number, code) }, {}, {})()
    })
    addAll(listOfNotNull(state.placeError, state.missingDeliveryInstructions, state.errorInvalidForPayNow))
    if (state.availableTimeSlots.isNotEmpty()) add(CheckoutSection("time") { ReadyTimeSection(state, model) })
    add(CheckoutSection("payment") {
        // PaymentOptionsSection titles its rows. By position, as PaymentOptionsSection takes them: no error text, the invoice marking shown when enabled.
        PaymentOptionsLambda(state.deliveryPillTypes, { model.selectPaymentMethod(it.id) }, null, state.invoiceMarkingEnabled,
            state.invoiceMarking ?: "", true, true, model::updateInvoiceMarking, {}, Modifier, {})()
    })
    if (state.tipInfo != null) add(CheckoutSection("tip") {
        ui.components.TipSelector(state.tipInfo.tipOptions.orEmpty(), model::selectTipOption, Modifier.padding(16.dp))
    })
    addAll(state.offers.orEmpty())
    add(CheckoutSection("code") { CampaignCodeSection(state, model) })
    add(CheckoutSection("message") {
        SectionTitle(stringResource(R.string.comment_label))
        // A free-text field: an edit past 500 characters is dropped.
        ui.components.InputField(state.message.value, true, model::showMessage, {}, Modifier.padding(horizontal = 16.dp), onFocusChange = {})
    })
}

@Composable
private fun SectionTitle(title: String) =
    Text(title, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.titleMedium)

/** The ready time: the chosen slot (the one the state marks selected) and every slot offered; a tapped slot is the ready time. */
@Composable
private fun ReadyTimeSection(state: CheckoutState, model: CheckoutViewModel) {
    val slots = state.availableTimeSlots
    val chosen = slots.firstOrNull { it.isSelected() }
    SectionTitle(stringResource(R.string.checkout_ready_at_time, chosen?.name.orEmpty()))
    LazyRow(Modifier.fillMaxWidth()) {
        items(slots) { slot ->
            FilterChip(slot == chosen, { model.selectDeliveryTime(slot) }, { Text(slot.name) }, Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * The campaign code: the code row (OfferFieldContent kind 0) over the cart's code and its error
 * as applyCartState puts them in the state (campaignCode, campaignCodeError); Apply submits the code.
 */
@Composable
private fun CampaignCodeSection(state: CheckoutState, model: CheckoutViewModel) {
    val code = state.campaignCode
    val error = state.campaignCodeError
    val codeState = remember(code) { mutableStateOf<Any?>(code ?: "") }
    val editState = remember(code) { mutableStateOf<Any?>(!code.isNullOrEmpty()) }
    val errorState = remember(code, error) { mutableStateOf<Any?>(error) }
    val appliedState = remember(code, error) { mutableStateOf<Any?>(code != null && error == null) }
    val label = stringResource(R.string.discount_code_label)
    SectionTitle(label)
    Box(Modifier.padding(horizontal = 16.dp)) {
        composableAs<@Composable () -> Unit>(OfferFieldContent(label, model::submitCode, codeState, editState, errorState, appliedState, error != null, {}))()
    }
}
