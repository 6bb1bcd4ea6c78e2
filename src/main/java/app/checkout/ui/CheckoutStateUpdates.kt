package app.checkout.ui

/** The checkout's fixed state changes, by kind. */
class CheckoutStateLambda(private val kind: Int) : (CheckoutState) -> CheckoutState {
    override fun invoke(state: CheckoutState): CheckoutState = when (kind) {
        // The part later steps react to: the message to the restaurant.
        19 -> CheckoutState(message = state.message)
        // Back from the payment: the payment view is done.
        20 -> state.copy(isLoading = false)
        // The order's payment is being confirmed.
        21 -> state.copy(orderStatusLoading = true)
        // The checks passed: the payment starts.
        22 -> state.copy(isLoading = true)
        23 -> state.copy(isLoading = true)
        24 -> state.copy(isUpdatingTip = true)
        25 -> state.copy(checkoutBlockedError = true)
        26 -> state.copy(termsError = true)
        27 -> state.copy(invoiceMarkingEmptyError = true)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** A typed text field's new value (0 invoice marking, 1 email, 2 message). */
class TextFieldUpdate(private val value: String, private val kind: Int) : (CheckoutState) -> CheckoutState {
    override fun invoke(state: CheckoutState): CheckoutState = StringStateUpdater(kind, value)(state) as CheckoutState
}

/** A check's result written into the state (see [OrderUiStateUpdater] for the kinds). */
class ValidationStateUpdate(private val owner: CheckoutViewModel, private val kind: Int) : (CheckoutState) -> CheckoutState {
    override fun invoke(state: CheckoutState): CheckoutState = OrderUiStateUpdater(kind, owner)(state) as CheckoutState
}

/**
 * A flag the screen sets (3 checkout enabled, 4 the tips sheet open: the view model's setLoading, which the
 * custom tip option turns on and the tips sheet's hide turns off, see CheckoutCallbackAction kind 2).
 */
class FlagStateUpdater(private val flag: Boolean, private val kind: Int) : (CheckoutState) -> CheckoutState {
    override fun invoke(state: CheckoutState): CheckoutState = when (kind) {
        3 -> state.copy(isCheckoutEnabled = flag)
        4 -> state.copy(isTipsSheetOpen = flag)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** A choice written into the state (4 phone number, 5 payment method, 6 time slot). */
class StateUpdater(private val kind: Int, private val first: Any?, private val second: Any?) : (CheckoutState) -> CheckoutState {
    override fun invoke(state: CheckoutState): CheckoutState = when (kind) {
        4 -> state.copy(
            user = state.user.copy(phoneNumber = first as String),
            countryCodeWithPlus = second as String,
        )
        5 -> state.copy(selectedPaymentMethodId = second as String, missingDeliveryInstructions = null)
        6 -> state.copy(selectedTime = second as kotlinx.datetime.Instant, placeError = null)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
