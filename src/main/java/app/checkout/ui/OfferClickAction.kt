package app.checkout.ui

/**
 * Passes the offer's id to the item callback; kind 0 is a click, any other kind a selection.
 */
class OfferClickAction(
    val onItemAction: (String) -> Unit,
    val offer: UserOffer,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Both branches pass the same offerId, so kind does not change the result.
        when (kind) {
            0 -> onItemAction(offer.offerId)
            else -> onItemAction(offer.offerId)
        }
    }
}
