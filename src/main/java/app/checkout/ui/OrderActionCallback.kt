package app.checkout.ui

class OrderActionCallback(
    val kind: Int,
    val owner: CheckoutViewModel
) : () -> Unit {
    /** The order the dispatch callbacks pass the arguments in. */
    constructor(owner: CheckoutViewModel, kind: Int) : this(kind, owner)

    override operator fun invoke() {
        // Only kind 0 acknowledges an error. Every other value dismisses the dialog.
        when (kind) {
            0 -> owner.updateState(Checkout2Action.OnErrorAcknowledged)
            else -> owner.updateState(Checkout2Action.OnDialogDismissed)
        }
    }
}
