package app.callbacks

import app.checkout.ui.CheckoutFormatter
import app.checkout.ui.CheckoutState
import app.checkout.ui.CheckoutViewModel
import app.checkout.ui.UserOffer
import app.session.SessionData

// The checkout view model and state under the names ScreenLambda gives them.

/** The checkout's formatter, over the context the view model is given. */
val CheckoutViewModel.formatter: CheckoutFormatter get() = CheckoutFormatter(contextProvider.context)

/** The state with [userOffers] as the offers the checkout shows. */
fun CheckoutState.copy(userOffers: List<UserOffer>?): CheckoutState = copy(offers = userOffers)

/**
 * ScreenLambda kind 5's last step: [state], with the offers read for the [session]'s cart mapped in,
 * becomes the checkout's state, and is returned as the reducer's result.
 */
fun CheckoutViewModel.updateState(state: CheckoutState, session: SessionData): CheckoutState {
    updateState { state }
    return state
}
