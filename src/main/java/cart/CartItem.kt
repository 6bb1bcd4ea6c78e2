package cart

import app.model.Money

/**
 * One line of the cart review: an article row or a discount. The rows are shown in [sortOrder] order
 * (app.checkout.ui.ItemOrderComparator); a tapped article row is edited by its [cartRowId].
 */
data class CartItem(
    val cartRowId: String,
    val articleId: String?,
    val name: String,
    val amount: Money,
    @JvmField val sortOrder: Int,
)
