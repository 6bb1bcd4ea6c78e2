/*
 * Adds checkoutRows.size items to a LazyListScope. Content type comes from an IndexedRowLambda
 * over the same rows. Each item's content comes from one CheckoutItemContent that receives every
 * field of this builder.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
import app.compose.composableAs
import app.rows.IndexedRowLambda

/** Adds one lazy list item per checkout row. */
class CheckoutListBuilder(
    val checkoutRows: List<Any?>,
    val state: CheckoutState,
    val callbacks: ViewActions,
    val isOffersSheetOpen: MutableState<Any?>,
    val focusManager: FocusManager,
    val clickedOfferId: MutableState<Any?>,
    val onSignInClick: () -> Unit,
    val cta: String,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        val size = checkoutRows.size
        val contentType = IndexedRowLambda(1, checkoutRows)
        val itemContent = CheckoutItemContent(
            checkoutRows, state, callbacks, isOffersSheetOpen, focusManager, clickedOfferId, onSignInClick, cta,
        )
        // The key argument is null, so the lazy list keys each item by its position.
        @Suppress("UNCHECKED_CAST")
        scope.items(size, null, contentType as (Int) -> Any?, composableAs<@Composable LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(-1091073711, true, itemContent)))
        return Unit
    }
}
