package app.checkout.ui

import app.theme2.Money

class ReadyTimeUpdater(
    val showTime: Boolean,
    val owner: CheckoutViewModel,
    val readyTime: Money?
) : (CheckoutState) -> CheckoutState {
    /**
     * When showTime is false the tip error text becomes null. A null readyTime still produces the
     * string, with null as its argument.
     */
    override operator fun invoke(it: CheckoutState): CheckoutState =
        it.copy(
            tipErrorText = if (showTime) owner.resources.getString(
                R.string.checkout_ready_at_time,
                readyTime?.format(includeFractionalPart = true),
            ) else null,
        )
}
