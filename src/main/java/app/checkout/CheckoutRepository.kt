package app.checkout

import app.checkout.model.CheckoutOptions
import app.checkout.model.CheckoutSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The checkout's settings; the app's default clears the cart when the guest leaves the menu. */
class CheckoutRepository(settings: CheckoutSettings = CheckoutSettings(keepCartOnBack = false)) {
    private val options = MutableStateFlow(CheckoutOptions(settings))

    /** The current options; emits again when they change. */
    fun getCheckoutOptions(): Flow<CheckoutOptions> = options
}
