/*
 * Drives the article details screen inside the running app from AppLaunchFixture. The test takes
 * PaymentGateway from the global Koin container, opens a cart on it, navigates with
 * navigateToArticleDetails and operates the Compose UI. It then reads the cart back through the
 * same gateway to check what the screen added.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.checkout.mapping.PaymentGateway
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture

/** Article details from the running app: article_details_route shows the article details view model's article and adds it to the cart. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsRouteTest : AppLaunchFixture() {
    @Test
    fun addingTwoDoubleCheeseburgersPutsThemInTheCartAndGoesBack() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        // Adding to the cart needs an open cart, so a pickup cart for p1/m1 is created before the
        // screen opens.
        runBlocking { gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) }
        // The route shown before navigating is kept, so the return from the details can be
        // recognised.
        var before: String? = null
        onNavController {
            before = it.currentDestination?.route
            ArticleDetailsKt.navigateToArticleDetails(it, "m1", "a1", null, true, false, null, null, "PICKUP_AT_RESTAURANT", null)
        }
        waitForText("Cheeseburger")
        // Take-away price 119 kr; the first size (Single) is chosen.
        compose.onNodeWithText("119 kr").assertExists()
        // Below the fold of the small screen: tapped through its click action.
        compose.onNodeWithText("Double").performSemanticsAction(SemanticsActions.OnClick)
        // Raises the quantity from 1 to 2.
        compose.onNodeWithContentDescription("+").performClick()
        // 298 kr is 2 × 149: choosing Double raises the 119 kr single price by 30 kr.
        waitForText("Add 298 kr")
        compose.onNodeWithText("Add 298 kr").performClick()
        // Adding is done when the navigation stack is back on the remembered route.
        waitUntil("back from the details") { currentRoute == before }

        // The cast throws ClassCastException if fetching the cart did not succeed. single() also
        // fails unless the cart holds exactly one row.
        val row = runBlocking { gateway.fetchCart(gateway.obtainToken()!!) }.let { (it as app.result.Outcome.Success).value }.cartItems.single()
        assertEquals("a1", row.articleDetails.articleId)
        assertEquals(2, row.amountInCart)
        // Only the selected option, Double with item id o2, is stored on the row.
        assertEquals(listOf("o2"), row.articleDetails.optionGroups.flatMap { it.items }.map { it.itemId })
    }

    @Test
    fun anArticleThatFailsToLoadOffersAReload() {
        // "nope" is an article id the backend does not know, so loading fails.
        onNavController { ArticleDetailsKt.navigateToArticleDetails(it, "m1", "nope", null, true, false, null, null, "PICKUP_AT_RESTAURANT", null) }
        waitForText("Try reloading")
        // No node contains "Add", so the add button is not offered while the error shows.
        assertEquals(0, compose.onAllNodesWithText("Add", substring = true).fetchSemanticsNodes().size)
    }
}
