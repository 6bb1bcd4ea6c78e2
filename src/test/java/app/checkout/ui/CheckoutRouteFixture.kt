package app.checkout.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithText
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.AppLaunchFixture

/** The checkout route tests' running app (AppLaunchFixture: the backend stand-in, MainActivity) and the checkout of a cart of two burgers. */
abstract class CheckoutRouteFixture : AppLaunchFixture() {
    /** A cart at p1 with two a1 in the stand-in (through the app's PaymentGateway), then checkout_route. */
    protected fun openCheckout() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        onNavController { it.navigate("checkout_route") }
    }

    /** The order-now label's total, in minor units. */
    protected fun total(): Int {
        val cta = compose.onNodeWithText("Order now ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        return Math.round(cta.removePrefix("Order now ").removeSuffix(" kr").toDouble() * 100).toInt()
    }
}
