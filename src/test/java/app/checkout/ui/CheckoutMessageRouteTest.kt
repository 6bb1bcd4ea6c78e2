/*
 * Opens the checkout in the running app and finds the text field whose counter contains "/500". A
 * 501-character replacement must leave the counter at 0/500, and exactly 500 characters must be
 * accepted.
 */
package app.checkout.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the running app: the checkout's message to the restaurant is the app's InputField, capped at 500 characters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutMessageRouteTest : CheckoutRouteFixture() {
    @Test
    fun aMessageOver500CharactersIsDroppedWhole() {
        openCheckout()
        waitUntil("message field") { shown("0/500") }
        val field = compose.onNode(hasSetTextAction() and hasText("/500", substring = true))
        field.performTextReplacement("x".repeat(501))
        var frames = 0
        // The frame counter lets more than ten checks go by, giving a kept 501-character value
        // time to show before the assertion.
        waitUntil("a second") { ++frames > 10 }
        assertTrue(shown("0/500") && !shown("501/500"))
        field.performTextReplacement("x".repeat(500))
        waitUntil("500 characters") { shown("500/500") }
    }
}
