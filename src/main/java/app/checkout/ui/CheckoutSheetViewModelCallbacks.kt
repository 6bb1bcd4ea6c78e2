/*
 * Collects the calls that UI events turn into, each taking plain values: ids, text, flags or the
 * tapped item.
 */
package app.checkout.ui

/** What the checkout screen and its sheets ask of the view model. */
interface CheckoutSheetViewModelCallbacks {
    /**
     * Takes the tapped payment row's id, such as "CARD" for the card row.
     */
    fun selectPaymentMethod(id: String)
    fun updateEmail(email: String)
    fun submitCode(code: String?)
    fun selectTipOption(tipOption: TipOption)
    fun updateInvoiceMarking(invoiceMarking: String)
    fun showMessage(message: String)
    fun setTermsAccepted(accepted: Boolean)
    fun openTerms(termsUrl: String)
    fun setLoading(isLoading: Boolean)
    fun selectTip(tip: Int)
    fun toggleItemSelection(id: String)
    fun loadCheckoutData()
    fun setCheckoutEnabled(enabled: Boolean)
    fun setEnabled(enabled: Boolean)
    fun validateCheckout()
    fun onTimeSlotSelected(item: SelectItem)
    fun onContinue()
    fun selectDeliveryTime(item: SelectItem)
    fun validateTipAmount(amount: String?)
    /**
     * The number comes first and the country code second; the contact form hands them the other
     * way round, so its lambda swaps them.
     */
    fun onPhoneNumberChanged(phoneNumber: String, countryCode: String)
}
