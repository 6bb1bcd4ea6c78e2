/*
 * Checkout event carrying a toast to show to the user.
 */
package app.checkout.ui

import app.ui.toast.Toast

data class ShowToast(val toast: Toast) : CheckoutEvent()
