package app.checkout

/** What the checkout screen's submit button asks of its view model. */
interface CheckoutCallbacks {
    fun onSubmitClick()
}
