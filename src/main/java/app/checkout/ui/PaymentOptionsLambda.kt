/*
 * Holds every argument of the payment options section and hands them to PaymentOptionsSection when
 * invoked as a composable, so the section can be passed around as one callable object.
 */
package app.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.PaymentOptionsSection

class PaymentOptionsLambda(
    private val paymentOptions: List<CheckoutItem>,
    private val onPaymentMethodClick: (CheckoutItem) -> Unit,
    private val markingValue: String?,
    private val isSearchable: Boolean,
    private val hint: String,
    private val showError: Boolean,
    private val enabled: Boolean,
    private val onMarkingValueChange: (String) -> Unit,
    private val onDoneClick: () -> Unit,
    private val modifier: Modifier,
    private val onTextChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so this order must match the parameter order of
        // PaymentOptionsSection.
        PaymentOptionsSection(paymentOptions, onPaymentMethodClick, markingValue, isSearchable, hint, showError, enabled, onMarkingValueChange, onDoneClick, modifier, onTextChange)
    }
}
