package app.checkout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.runComposable
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The checkout screen (compiled form) over the checkout view model (the one given, else Koin's, kept by the route):
 * the title, a progress indicator while loading, the place and payment errors, the payment rows (a tapped row is
 * the payment method) and the call to action, which checks
 * the checkout ([CheckoutViewModel.validateCheckout]). A placed order goes to [navigateToConfirmation] (order id,
 * order number, place name, ready time), the terms to [onUrlClick]; back leaves through [onDismiss], else [onBackClick].
 */
fun CheckoutScreen(
    onBackClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToConfirmation: (String, String, String, String) -> Unit,
    navigateBackToArticles: () -> Unit,
    navigateBackToMenuSections: () -> Unit,
    onSignInClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    viewModel: CheckoutViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = viewModel ?: viewModel { GlobalContext.get().get<CheckoutViewModel> { parametersOf(createSavedStateHandle()) } }
    val state by model.stateFlow.collectAsState()
    LaunchedEffect(model) {
        model.eventsFlow.collect { event ->
            when (event) {
                is GoToConfirmation -> navigateToConfirmation(event.orderId, event.orderNumber, event.placeName, event.readyAt ?: "")
                is ShowTermsAndCondition -> onUrlClick(event.url)
                is OpenUrlEvent -> onUrlClick(event.url)
            }
        }
    }
    BackHandler { (onDismiss ?: onBackClick).invoke() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        state.title?.let { Text(it) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            if (!state.user.isSignedIn) TextButton(onClick = onSignInClick) { Text(androidx.compose.ui.res.stringResource(2131820591)) }
            listOfNotNull(state.placeError, state.missingDeliveryInstructions, state.errorInvalidForPayNow).forEach { Text(it) }
            state.readyTime?.let { Text(it) }
            // By position, as PaymentOptionsSection takes them: no error text, the invoice marking shown when enabled.
            PaymentOptionsLambda(state.deliveryPillTypes, { model.selectPaymentMethod(it.id) }, null, state.invoiceMarkingEnabled,
                state.invoiceMarking ?: "", true, true, model::updateInvoiceMarking, {}, Modifier, {})()
            state.ctaText?.let { cta ->
                Button(onClick = model::validateCheckout, enabled = state.isCheckoutEnabled) {
                    Column {
                        Text(cta)
                        state.ctaSubText?.let { Text(it) }
                    }
                }
            }
        }
    }
}
