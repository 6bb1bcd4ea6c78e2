/*
 * Packs many zero-argument callbacks into one class. The kind picks a branch, and receiver is cast
 * to the type that branch needs. Most branches call one method and return Unit, while kinds 11 and
 * 12 return a Boolean. A receiver of the wrong type makes the cast throw ClassCastException.
 */
package app.signin

import androidx.navigation.NavController
import app.consent.ConsentViewModel
import app.consent.flow.ConsentResultCombiner
import app.consent.state.ConsentStateUpdate
import app.content.ContentActions
import app.data.AccountLoader
import app.data.CartLoader
import app.model.OrderStateUpdate
import app.orders.OrdersViewModel
import app.orders.flow.OrderResultCombiner
import app.verification.VerificationActions
import androidx.activity.OnBackPressedDispatcher
import kotlinx.coroutines.flow.combine
import androidx.credentials.PrepareGetCredentialResponse

/** Bound action references on [receiver], selected by [kind]. */
class LoginActionDispatcher(
    private val kind: Int,
    private val receiver: Any?
) : () -> Any {
    /**
     * The return type is Any so that the Unit and Boolean branches share one signature; callers
     * needing the Boolean must cast it.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (receiver as LoginActions).onSubmit()
            Unit
        }
        1 -> {
            (receiver as LoginActions).onRetry()
            Unit
        }
        2 -> {
            (receiver as VerificationActions).onContinue()
            Unit
        }
        // Kinds 3 and 4 differ only in the state update code, 7 versus 8. Each then combines the
        // settings flow with the cached account flow through a ConsentResultCombiner and passes
        // the result to collectOnMain. The state update is called before the combined flow is
        // handed over.
        3 -> {
            val viewModel = receiver as ConsentViewModel
            viewModel.updateState(ConsentStateUpdate(7))
            val settings = viewModel.settingsRepository.observeSettings(true)
            val accountRepository = viewModel.accountRepository
            val account = accountRepository.cached(AccountLoader(accountRepository, null))
            val combiner = ConsentResultCombiner(viewModel, null, 1)
            viewModel.collectOnMain(combine(settings, account, combiner))
            Unit
        }
        4 -> {
            val viewModel = receiver as ConsentViewModel
            viewModel.updateState(ConsentStateUpdate(8))
            val settings = viewModel.settingsRepository.observeSettings(true)
            val accountRepository = viewModel.accountRepository
            val account = accountRepository.cached(AccountLoader(accountRepository, null))
            val combiner = ConsentResultCombiner(viewModel, null, 1)
            viewModel.collectOnMain(combine(settings, account, combiner))
            Unit
        }
        // Kinds 5 and 6 run the same back-press call.
        5 -> {
            (receiver as OnBackPressedDispatcher).onBackPressed()
            Unit
        }
        6 -> {
            (receiver as OnBackPressedDispatcher).onBackPressed()
            Unit
        }
        // Kinds 7 to 9 each navigate to a fixed route string with no navigation options.
        7 -> {
            (receiver as NavController).navigate("about_route", null)
            Unit
        }
        8 -> {
            (receiver as NavController).navigate("account_details_route", null)
            Unit
        }
        9 -> {
            (receiver as NavController).navigate("checkout_route", null)
            Unit
        }
        // This follows the consent pattern, using update code 12, the orders flow for argument 1L
        // and the cached cart flow.
        10 -> {
            val viewModel = receiver as OrdersViewModel
            viewModel.updateState(OrderStateUpdate(12))
            val orders = viewModel.orderRepository.observeOrders(1L)
            val cartRepository = viewModel.cartRepository
            val cart = cartRepository.cached(CartLoader(cartRepository, null))
            val combiner = OrderResultCombiner(viewModel, null, 1)
            viewModel.collectOnMain(combine(orders, cart, combiner))
            Unit
        }
        // Kinds 11 and 12 ask the prepared credential request whether it has authentication or remote results.
        11 -> (receiver as PrepareGetCredentialResponse).hasAuthenticationResults()
        12 -> (receiver as PrepareGetCredentialResponse).hasRemoteResults()
        // Kind 13 retries the content, and every other kind, negatives and values above 13
        // included, reloads it.
        13 -> {
            (receiver as ContentActions).retry()
            Unit
        }
        else -> {
            (receiver as ContentActions).reload()
            Unit
        }
    }
}
