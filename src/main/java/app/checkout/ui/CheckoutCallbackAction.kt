package app.checkout.ui

class CheckoutCallbackAction(
    val callbacks: CheckoutSheetViewModelCallbacks,
    val id: Int
) : () -> Unit {

    /** The tips sheet's form (SheetActionHandler): the checkout view model under its sheet interface. */
    constructor(callbacks: SheetViewModel, id: Int) : this(callbacks as CheckoutSheetViewModelCallbacks, id)

    /**
     * Ids other than 0 clear loading. Id 2 also rechecks the tip with null, which counts as 0.
     */
    override fun invoke() {
        when (id) {
            0 -> callbacks.onContinue()
            1 -> callbacks.setLoading(false)
            2 -> { callbacks.setLoading(false); callbacks.validateTipAmount(null) }
            else -> callbacks.setLoading(false)
        }
    }
}
