/*
 * Exposes the checkout list builder as a LazyListScope extension, so list content can add the
 * checkout rows with a direct call.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/** Adds the checkout rows to the list (CheckoutListBuilder, the checkout screen's list content). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.checkoutListBuilder(
    checkoutRows: List<Any?>,
    state: CheckoutState,
    callbacks: ViewActions,
    isOffersSheetOpen: MutableState<*>,
    focusManager: FocusManager,
    clickedOfferId: MutableState<*>,
    onSignInClick: () -> Unit,
    cta: String,
) {
    // The star-projected states are cast unchecked to MutableState<Any?> to match the builder's
    // parameters, and the builder then runs with this scope as its receiver.
    CheckoutListBuilder(
        checkoutRows, state, callbacks, isOffersSheetOpen as MutableState<Any?>, focusManager,
        clickedOfferId as MutableState<Any?>, onSignInClick, cta,
    ).invoke(this)
}
