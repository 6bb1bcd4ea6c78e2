package app.checkout.ui

import app.cart.options.DeliveryOptionItem
import app.checkout.data.CheckoutData
import app.checkout.saved.SavedDeliveryState
import app.logging.ErrorLogger
import app.model.ApiError
import app.result.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single
import payments.OnlinePaymentAppConfirmationResult
import result.KioskException

/** The signed-in user's saved details fill the contact fields. */
class UserUpdateCoroutine(private val viewModel: CheckoutViewModel, unused: Any?) : suspend (SavedDeliveryState?) -> Unit {
    override suspend fun invoke(saved: SavedDeliveryState?) {
        viewModel.updateState {
            copy(
                user = user.copy(
                    isSignedIn = saved != null,
                    name = saved?.name ?: user.name,
                    phoneNumber = saved?.phoneNumber ?: user.phoneNumber,
                    locale = saved?.locale ?: user.locale,
                ),
                countryCodeWithPlus = saved?.countryCode ?: countryCodeWithPlus,
            )
        }
    }
}

/** A changed message to the restaurant is sent to the order. */
class StateChangeCoroutine(private val viewModel: CheckoutViewModel, unused: Any?) : suspend (Message) -> Unit {
    override suspend fun invoke(message: Message) = viewModel.applyMessage(message)
}

/**
 * Signing out during checkout leaves a guest checkout. With each cart the user's offers on it are read and
 * mapped into the state (ScreenLambda kind 5); a failed read is logged and leaves the offers as they were.
 */
class SessionCartCombiner(private val viewModel: CheckoutViewModel, unused: Any?, private val kind: Int) : suspend (Any?, CheckoutData) -> Unit {
    override suspend fun invoke(signedIn: Any?, cart: CheckoutData) {
        if (signedIn == false) viewModel.updateState { copy(user = user.copy(isSignedIn = false)) }
        when (val offers = viewModel.receiptRepository.getOffers()) {
            is Outcome.Success -> app.callbacks.ScreenLambda(viewModel, offers.value.second, offers.value.first, 5).invoke(viewModel.state)
            is Outcome.Failure -> viewModel.troggler.logError("Unable to get user offers", offers.error)
        }
    }
}

/** The place of the journey. */
class PlaceJourneyMapper(private val kind: Int, unused: Any?) : suspend (PlaceJourney) -> String? {
    override suspend fun invoke(journey: PlaceJourney): String? = journey.placeId
}

/** The payment/delivery options for the place and account. */
class FlowTransformLambda(private val service: OrderService, unused: Any?, private val kind: Int) : suspend (String?, Any?) -> List<DeliveryOptionItem> {
    override suspend fun invoke(placeId: String?, account: Any?): List<DeliveryOptionItem> = service.deliveryOptions(placeId, account)
}

/** Flow steps: 0 skips the first value, 5 drops repeats, 9 tells whether there is a value. */
class CheckoutFlowOperator(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> source.drop(1)
        5 -> source.distinctUntilChanged()
        9 -> source.map { it != null }
        else -> throw IllegalArgumentException("kind $kind")
    }.collect(collector)
}

/** Keeps the last state seen. */
class PreviousStateHolder {
    var previous: CheckoutState? = null
}

/** Emits each state with the one before it. */
class PreviousStateCollector(
    private val holder: PreviousStateHolder,
    private val states: Flow<CheckoutState>,
    unused: Any?,
) : suspend (FlowCollector<Pair<CheckoutState?, CheckoutState>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<CheckoutState?, CheckoutState>>) {
        states.collect { current ->
            collector.emit(holder.previous to current)
            holder.previous = current
        }
    }
}

/**
 * Kind 1: the message of each changed state. Kind 10: asks [source] again (after the service's
 * poll delay) while the [OrderRetryPredicate] says so, then emits the last answer.
 */
class MappedFlow<R>(private val kind: Int, private val source: Flow<*>, private val arg: Any?) : Flow<R> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<R>) {
        when (kind) {
            1 -> source.collect { collector.emit((it as Pair<*, CheckoutState>).second.message as R) }
            10 -> {
                val predicate = arg as OrderRetryPredicate
                var attempt = 0
                while (true) {
                    val answer = source.single() as OnlinePaymentAppConfirmationResult
                    if (!predicate(answer, ++attempt)) {
                        collector.emit(answer as R)
                        return
                    }
                    delay(predicate.service.pollDelayMillis)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** Asks the order's payment confirmation once. */
class OrderStatusRequest(private val service: OrderService, private val orderId: String, unused: Any?) :
    suspend (FlowCollector<OnlinePaymentAppConfirmationResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OnlinePaymentAppConfirmationResult>) =
        collector.emit(service.confirmation(orderId))
}

/** Whether to check an unpaid order again; after [maxAttempts] checks it is a timeout. */
class OrderRetryPredicate(private val maxAttempts: Int, val service: OrderService, unused: Any?) :
    suspend (OnlinePaymentAppConfirmationResult, Int) -> Boolean {
    override suspend fun invoke(answer: OnlinePaymentAppConfirmationResult, attempt: Int): Boolean {
        if (answer.isPaid) return false
        if (attempt >= maxAttempts) throw KioskException.Timeout()
        return true
    }
}

/** The paid order opens its confirmation. */
class SuccessCoroutine(private val viewModel: CheckoutViewModel, private val orderId: String, unused: Any?) :
    suspend (OnlinePaymentAppConfirmationResult) -> Unit {
    override suspend fun invoke(result: OnlinePaymentAppConfirmationResult) = viewModel.paymentSuccess(result, orderId)
}

/** An order whose payment was not confirmed. */
class FailureCoroutine(
    private val viewModel: CheckoutViewModel,
    private val orderId: String,
    private val messageResId: Int,
    unused: Any?,
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) = viewModel.paymentFailure(
        error.cause as? KioskException ?: KioskException.Failed(error.message ?: "Order status failed", error.key),
        orderId,
        messageResId,
    )
}

/** Reloads the cart. */
class CartLoadRequest(private val repository: CartRepository, unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() = repository.reload()
}

class ApplyCampaignCodeCoroutine(private val viewModel: CheckoutViewModel, private val code: String?, unused: Any?) : suspend (CoroutineScope) -> Unit {
    /** No code clears the applied one. */
    override suspend fun invoke(scope: CoroutineScope) = applyCampaignCode(viewModel, code ?: "")
}

/** Starts the payment once a payment app has been chosen. */
class InitiatePaymentCoroutine(private val viewModel: CheckoutViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.paymentApp != null) viewModel.initiatePayment()
    }
}

/** The checked checkout goes on with the chosen provider: the cart is reloaded and the payment started. */
class ValidateCheckoutCoroutine(private val viewModel: CheckoutViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val provider = viewModel.selectedPaymentProvider ?: return
        viewModel.paymentApp = provider.providerId
        viewModel.loadCheckoutData()
    }
}

/** A tip over the limit is flagged before going on. */
class ContinueCoroutine(private val viewModel: CheckoutViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateState { copy(tipOverLimit = true) }
}

/** A tapped tip option becomes the chosen one; tapping the chosen one again clears it. */
class TipSelectionToggle(private val viewModel: CheckoutViewModel, private val option: TipOption) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val options = viewModel.state.tipInfo?.tipOptions.orEmpty()
        val select = !option.presentation.selectedState.value
        options.forEach { it.presentation.selectedState.value = false }
        option.presentation.selectedState.value = select
    }
}

object ShowTermsEvent : CheckoutEvent()

data class OpenUrlEvent(val url: String) : CheckoutEvent()

/** What came back from the payment activity. */
sealed class PaymentResult

data class PaymentSuccess(val orderId: String) : PaymentResult()

data class PaymentCanceled(val orderId: String?) : PaymentResult()

data class PaymentFailed(val orderId: String?) : PaymentResult()

fun CheckoutViewModel.getTroggler(): ErrorLogger = troggler

/** Logs a failed call with its API error. */
fun ErrorLogger.error(message: String, error: ApiError, vararg attributes: Pair<String, Any?>) =
    e(message, error.cause, "code" to error.code, *attributes)

fun ErrorLogger.logError(message: String, error: ApiError, vararg attributes: Pair<String, Any?>) = error(message, error, *attributes)

/** Logs an expected but notable failure (e.g. a timeout). */
fun ErrorLogger.report(message: String, throwable: Throwable, vararg attributes: Pair<String, Any?>) =
    log(android.util.Log.WARN, message, throwable, attributes.toMap())

fun ErrorLogger.warning(message: String, vararg attributes: Pair<String, Any?>) =
    log(android.util.Log.WARN, message, null, attributes.toMap())

/** Launches [loader] on the main context. */
fun CheckoutViewModel.launchMain(loader: suspend (CoroutineScope) -> Unit) = launchMain(block = loader)

/** Collects [flow] on the main context. */
fun <T> CheckoutViewModel.collectOnMain(flow: Flow<T>) = launchMain(block = { flow.collect {} })

/** The amount typed, 0 when it is not a number. */
fun String.toIntOrZero(): Int = toIntOrNull() ?: 0

/** Whether [this] instant falls on today in [timeZone]. */
fun kotlinx.datetime.Instant.isSameZone(timeZone: kotlinx.datetime.TimeZone): Boolean =
    app.core.date.DateHelper.isToday(this, timeZone)
