package app.checkout.ui

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the running app: the checkout's tip row (TipSelector) sets a preset tip on the stand-in's cart; "Other"
 * opens the tips sheet with the custom tip form (ContentLayout kind 0), which flags an amount over the maximum (Save
 * disabled, nothing sent) and whose save sets the typed amount and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutTipSheetRouteTest : CheckoutRouteFixture() {
    @Test
    fun aPresetTipAndACustomTipAreSetOnTheCartAndTheSheetCloses() {
        openCheckout()
        waitUntil("tip row") { shown("Other") && shown("10%") }
        val noTip = total()
        compose.onNodeWithText("10%").performClick()
        waitUntil("10% tip") { total() != noTip }
        assertEquals(noTip + noTip / 10, total())
        assertTrue(!shown("Save"))
        // "Other": the tips sheet opens with the custom tip form; the typed 20 kr is set and the sheet closes.
        compose.onNodeWithText("Other").performClick()
        waitUntil("custom tip form") { shown("Save") }
        // 250 kr is over the 200 kr maximum: the error shows and Save stays disabled, so nothing is sent.
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText("Save"))).performTextInput("250")
        waitUntil("over-limit error") { shown("Ready at 200.00 kr") }
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText("Save"))).performTextReplacement("20")
        compose.onNodeWithText("Save").performClick()
        waitUntil("custom tip") { total() == noTip + 2000 && !shown("Save") }
        // Nothing is left loading: the tip row takes the next pick.
        compose.onNodeWithText("5%").performClick()
        waitUntil("5% tip") { total() == noTip + noTip / 20 }
    }
}
