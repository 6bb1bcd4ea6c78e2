/*
 * Composes CartScreenContent kind 5 with a State whose total lives in Compose state, so changing
 * it recomposes the content. Without a total no "95 kr" text exists. After 9500 is set, the total
 * shows as 95 kr, and one click on it reaches the callback once.
 */
package app.cart

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.CartItem
import app.checkout.State
import app.model.Currency
import app.model.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The cart review's bar (CartScreenContent kind 5): a known total shows the checkout bar, a null total shows none. */
@RunWith(RobolectricTestRunner::class)
class CartScreenContentTest {
    @get:Rule
    val host = ComposeHost()

    private fun state(total: Money?) = State(false, false, listOf(CartItem("r1", "a1", "Burger", Money(9500, Currency.SEK), 1)), emptyList(), total)

    @Test
    fun theCheckoutBarShowsOnlyWithATotal() {
        var clicks = 0
        // Backing total with mutableStateOf makes the assignment below recompose the setContent
        // lambda with the new State.
        var total: Money? by mutableStateOf(null)
        host.compose.setContent { CartScreenContent(5, state(total), { clicks++ }).invoke() }
        host.compose.onNodeWithText("95 kr").assertDoesNotExist()
        total = Money(9500, Currency.SEK)
        host.compose.onNodeWithText("95 kr").performClick()
        assertEquals(1, clicks)
    }
}
