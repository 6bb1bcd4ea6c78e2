/*
 * Renders AllergyComposables.ArticleDetailsBottomBar on its own in a ComposeHost. The test checks
 * how edit mode at quantity 0 changes the button, and that clicking the button calls back into
 * proceed.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The article details' bottom bar: in edit mode a quantity of 0 turns the button into "remove"; the banner shows above it. */
@RunWith(RobolectricTestRunner::class)
class BottomBarContentTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun editModeAtZeroShowsRemoveAndBanner() {
        // Counts calls to the proceed callback.
        var proceeded = 0
        host.compose.setContent {
            // The bar takes the current composer as an argument, so the one of the setContent
            // composition is passed.
            AllergyComposables.ArticleDetailsBottomBar(
                actionsEnabled = true,
                editMode = EditArticle("row-1"),
                totalPrice = "0 kr",
                bannerInformation = BannerInformation("Closes soon", BannerType.WARNING),
                quantity = 0,
                updateQuantity = {},
                proceed = { proceeded++ },
                composer = currentComposer,
            )
        }
        host.compose.onNodeWithText("Closes soon").assertExists()
        // At quantity 0 the "Update" label with the price is replaced, not shown beside "Remove
        // from cart".
        host.compose.onNodeWithText("Update 0 kr").assertDoesNotExist()
        host.compose.onNodeWithText("Remove from cart").performClick()
        // A single click calls proceed exactly once.
        assertEquals(1, proceeded)
    }
}
