/*
 * Sorts three CartItem rows with ItemOrderComparator and checks that State keeps them in ascending
 * sortOrder.
 */
package app.checkout

import app.checkout.ui.ItemOrderComparator
import app.model.Currency
import app.model.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart review lists its rows in sortOrder order. */
class CartReviewTest {
    private fun row(id: String, sortOrder: Int) = CartItem(id, "a$id", "Article $id", Money(1000, Currency.SEK), sortOrder)

    /**
     * The suppression covers the cast of ItemOrderComparator to Comparator<CartItem> in the sort
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun rowsAreSortedBySortOrder() {
        // Sort orders 3, 1 and 2 give r2, r3, r1.
        val rows = listOf(row("r1", 3), row("r2", 1), row("r3", 2)).sortedWith(ItemOrderComparator() as Comparator<CartItem>)
        val state = State(loading = false, isRefreshing = false, articles = rows, discounts = emptyList(), totalAmount = Money(3000, Currency.SEK))
        assertEquals(listOf("r2", "r3", "r1"), state.articles.map { it.cartRowId })
    }
}
