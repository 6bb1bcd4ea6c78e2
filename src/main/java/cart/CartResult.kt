package cart

/** The progress of a cart change: [Loading] first, then [Success] with the cart's remaining item count, or [Failure]. */
sealed class CartResult {
    object Loading : CartResult()

    data class Success(val remaining: ItemCount) : CartResult()

    /** [error] is a [se.lordatra.bstl.data.common.result.Conflict] when the cart can't take the change now. */
    data class Failure(val error: Any) : CartResult()
}

/** How many items the cart holds. */
data class ItemCount(private val count: Int) {
    fun value(): Int = count
}
