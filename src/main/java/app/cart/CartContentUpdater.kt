/*
 * Reducer applied whenever sections change. It first copies the cart count and button text from
 * the CartUpdate when one is given. It then turns the selected section's kind into an availability
 * message and writes sections, selected articles, message and banner type, clearing the loading,
 * error and refreshing flags.
 */
package app.cart

import app.R
import app.menu.Available
import app.menu.AvailableFrom
import app.menu.AvailableUntil
import app.menu.Closed
import app.menu.ClosesAt
import app.menu.Limited
import app.menu.Opened
import app.menu.OpensAt
import app.menu.OrderableUntil
import app.menu.Preorder
import app.util.formatWithTime

class CartContentUpdater(private val sections: List<Section>,
                         private val selected: Section?,
                         private val vm: CartViewModel,
                         private val itemUpdate: CartUpdate?) :
        (State) -> State {

    override fun invoke(state: State): State {
        // selectSection passes a null itemUpdate, so the previous button text and count are kept.
        val updatedState = when (itemUpdate) {
            null -> state
            else -> state.copy(proceedButtonText = itemUpdate.proceedToCartText,
                    cartArticleCount = itemUpdate.cartArticlesCount)
        }
        val cartItems = selected?.articles
        val kind = selected?.kind
        // The strings come from the pricing source's resources rather than from vm.resources.
        val resources = vm.pricing.resources
        // A missing selection or an unmatched kind gives null. Limited inserts its value, so 3
        // becomes "3" in the only-left string.
        val information = when (kind) {
            Available -> resources.getString(R.string.availability_available)
            Closed -> resources.getString(R.string.availability_closed)
            Opened -> resources.getString(R.string.availability_open_now)
            is Limited -> resources.getString(R.string.availability_only_left, kind.value.toString())
            is OpensAt -> formatWithTime(kind.time, R.string.availability_opens_at, resources)
            is AvailableFrom -> formatWithTime(kind.time, R.string.availability_available_from, resources)
            is OrderableUntil -> formatWithTime(kind.time, R.string.availability_order_before, resources)
            is ClosesAt -> formatWithTime(kind.time, R.string.availability_closes_at, resources)
            is AvailableUntil -> formatWithTime(kind.time, R.string.availability_available_until, resources)
            is Preorder -> resources.getString(R.string.availability_preorder)
            else -> null
        }
        // The eat-here sheet is reopened on every content update, undoing a close made by
        // FlagStateUpdater(true).
        return updatedState.copy(loading = false,
                error = null,
                isRefreshing = false,
                sections = sections,
                information = information,
                bannerType = selected?.kind,
                articles = cartItems,
                isEatHereSheetOpen = true)
    }
}
