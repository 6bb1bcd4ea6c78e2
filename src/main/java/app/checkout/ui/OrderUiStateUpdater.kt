/*
 * Turns one input into a new value, with the change chosen by kind. Kinds 0 to 5 treat the input
 * as CheckoutState and return a copy with fields filled from owner's resources, saved state or
 * helpers. Any other kind treats the input as AppError, logs it and returns Unit. A mismatched
 * input type throws ClassCastException at the cast.
 */
package app.checkout.ui

import app.result.AppError

class OrderUiStateUpdater(
    val kind: Int,
    val owner: CheckoutViewModel
) : (Any) -> Any {
    /**
     * Same as the primary constructor, with the arguments swapped.
     */
    constructor(owner: CheckoutViewModel, kind: Int) : this(kind, owner)

    override operator fun invoke(it: Any): Any =
        when (kind) {
            0 -> (it as CheckoutState).copy(placeError = owner.resources.getString(R.string.checkout_error_missing_place))
            1 -> (it as CheckoutState).copy(missingDeliveryInstructions = owner.resources.getString(R.string.checkout_error_missing_delivery_instructions))
            2 -> (it as CheckoutState).copy(errorInvalidForPayNow = owner.resources.getString(R.string.checkout_error_invalid_amount))
            // The placeError is cleared. When the saved pre-order is ASAP, the slots are rebuilt
            // and only the slot with id "ASAP" is marked recommended; otherwise they are kept
            // unchanged.
            3 -> (it as CheckoutState).copy(
                preOrderTimeSlotOptions = when (owner.savedStateHandle.get<PreOrderType>("KEY_SELECTED_PRE_ORDER")) {
                    PreOrderType.ASAP -> owner.state.preOrderTimeSlotOptions?.map { slot ->
                        SelectItem(
                            id = slot.id,
                            name = slot.name,
                            isRecommended = slot.id == "ASAP",
                        )
                    }

                    else -> owner.state.preOrderTimeSlotOptions
                },
                placeError = null,
            )

            4 -> (it as CheckoutState).copy(shouldTerminatePaymentWhenExiting = owner.hasUnacceptedTerms)
            // A missing phone number is formatted as an empty string.
            5 -> (it as CheckoutState).copy(
                formattedPhoneNumber = owner.phoneNumberHelper.formatPhoneNumber(
                    owner.state.user.phoneNumber ?: "",
                    owner.state.countryCodeWithPlus,
                ),
            )

            else -> {
                owner.troggler.logError("Unable to update cart", it as AppError)
                Unit
            }
        }
}
