/*
 * Checks that cart action resources print as their name with the cart id and build their URL path
 * with percent-encoded segments.
 */
package app.cart

import app.cart.actions.CartRowAction
import app.cart.actions.CartSetTipAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** Typed API resources name themselves and their endpoint. */
class TypedResourcesTest {
    @Test
    fun resourcePrintsItsNameAndPath() {
        assertEquals("CartSetTip(cartId=c1)", CartSetTipAction("c1").toString())
        assertEquals("carts/c1/tip", CartSetTipAction("c1").path().trimStart('/'))
        // The space becomes %20 and the slash inside the row id becomes %2F, so "r/1" stays a
        // single path segment.
        assertEquals("carts/c%201/rows/r%2F1", CartRowAction("c 1", "r/1").path().trimStart('/'))
    }
}
