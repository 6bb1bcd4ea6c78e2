package app.checkout.ui

import android.content.Context
import android.content.res.Resources
import app.cart.options.DeliveryOptionItem
import app.checkout.data.CheckoutData
import app.checkout.options.CheckoutOptions
import app.checkout.saved.SavedDeliveryState
import app.menu.sections.CheckoutParams
import app.model.ApiError
import app.offers.OfferState
import app.offers.OfferStatus
import app.orders.ApiResult
import app.result.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import payments.OnlinePaymentAppConfirmationResult

typealias CheckoutSettings = app.checkout.model.CheckoutSettings
typealias OrderRepository = app.orders.OrderRepository
typealias ShowToastEvent = ShowToast
typealias ToastMessage = app.ui.toast.Toast
typealias LoadReadyTimeAction = ReadyTimeLoader
typealias SelectItem = app.ui.select.SelectItem
typealias DeliveryDetails = app.checkout.data.DeliveryAddress

/** The cart as the checkout builds from it. */
interface CheckoutRepository {
    fun observe(): Flow<CheckoutData>

    /** Waits for the current cart; a failure to get it goes to [onFailure] as an [ApiError]. */
    suspend fun collect(onFailure: (Any) -> Any) {
        try {
            observe().first()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            onFailure(ApiError(ApiError.UNKNOWN, e))
        }
    }
}

/** Reloads the cart; the new cart arrives through [CheckoutRepository.observe]. */
interface CartRepository {
    suspend fun reload()

    fun load(request: suspend () -> Unit): Flow<Unit> = kotlinx.coroutines.flow.flow { request(); emit(Unit) }

    /** The Java callers' name of [load]. */
    fun asFlow(request: suspend () -> Unit): Flow<Unit> = load(request)
}

/** The payment options (config and consents) of the cart. */
interface CartSource {
    fun observe(): Flow<CheckoutOptions>
}

/** The place the order is for (name, time zone). */
interface CheckoutConfig {
    fun observe(): Flow<CheckoutParams>
}

/** The signed-in user's saved contact details, null for a guest. */
interface UserRepository {
    fun observe(): Flow<SavedDeliveryState?>
}

/** Where the app keeps the current place journey and the session. */
interface AppStore {
    val placeJourney: Flow<PlaceJourney>
    val session: Flow<Any?>
}

/** The place and delivery method the user is ordering for. */
data class PlaceJourney(val placeId: String?, val deliveryMethod: String?)

interface SessionRepository {
    val store: Any
    fun dispatcher(): CoroutineDispatcher
}

interface AccountSource {
    fun observe(): Flow<Any?>
}

/** The order calls the checkout makes. */
interface OrderService {
    val store: Any
    val accountSource: AccountSource
    val paymentProviderStore: Any
    /** How long to wait between two order status checks. */
    val pollDelayMillis: Long get() = 1000

    /** The payment/delivery options for a place and account. */
    suspend fun deliveryOptions(placeId: String?, account: Any?): List<DeliveryOptionItem>
    /** The providers of the cart's payment methods, as the payment rows select them (the card's by its row id "CARD"). */
    suspend fun paymentProviders(): List<PendingState>
    suspend fun setTip(tip: Int): Outcome<Unit>
    suspend fun applyMessage(message: String): Outcome<Unit>
    /** The order's payment confirmation (its status and what the confirmation shows). */
    suspend fun confirmation(orderId: String): OnlinePaymentAppConfirmationResult

    /** Runs [request], turning a thrown error into a failure. */
    fun <T> handleRequest(request: Flow<T>): Flow<Outcome<T>> = kotlinx.coroutines.flow.flow {
        val result = try {
            var last: Outcome<T>? = null
            request.collect { last = Outcome.Success(it) }
            last
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Outcome.Failure(ApiError(ApiError.UNKNOWN, e, (e as? result.KioskException)?.key))
        }
        if (result != null) emit(result)
    }
}

interface TipRepository {
    suspend fun setReadyTime(readyTime: Instant?): Outcome<Unit>
    suspend fun clearReadyTime(): Outcome<Unit>
}

interface ReceiptRepository {
    suspend fun setUserOffer(offerId: String, state: OfferState): Outcome<List<OfferStatus>>

    /** The current cart (the session ScreenLambda kind 5 maps the offers for) with the user's offers on it. */
    suspend fun getOffers(): Outcome<Pair<app.session.SessionData, List<app.model.Offer>>>
}

interface CampaignRepository {
    suspend fun submitCampaignCode(code: String): Any?

    suspend fun safeCall(call: suspend () -> Any?): ApiResult = try {
        ApiResult.Success(call())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Failure(ApiError(ApiError.UNKNOWN, e))
    }
}

/** Tracking events sent during checkout. */
interface PaymentRepository {
    suspend fun sendEvent(event: Any)
}

interface PaymentService {
    suspend fun initiatePayment(paymentAppId: String, request: gateway.InitiatePaymentRequest, redirectBehaviour: String?): Outcome<Any>
}

interface OrderStatusRepository {
    fun checkOrderStatus(): Flow<Any?>
}

interface CustomerRepository
interface DateFormatter
interface AnalyticsTracker

/** Texts for cart and API errors. */
interface PriceFormatter {
    fun format(error: ApiError): String
}

interface Validator {
    fun validatePhone(phoneNumber: String, countryCode: String): Boolean
    fun normalize(phoneNumber: String): String
}

interface PhoneNumberHelper {
    fun formatNumber(phoneNumber: String, countryCodeWithPlus: String): String

    fun formatPhoneNumber(phoneNumber: String, countryCodeWithPlus: String): String = formatNumber(phoneNumber, countryCodeWithPlus)
}

interface ContextProvider {
    val context: Context
}

interface AddressFormatter {
    fun format(address: String?): String
}

interface SelectItemMapper {
    fun mapContactDetail(detail: String, selected: Boolean): SelectItem
    fun mapDeliveryDetail(detail: String, selected: Boolean): SelectItem
}

/** What the payment start needs besides the view model's own services. */
class PaymentDependencies(
    val resources: Resources,
    val phoneNumberHelper: PhoneNumberHelper,
    val paymentProvider: Any,
)

typealias CartEntry = app.checkout.data.CartEntry
typealias Toast = app.ui.toast.Toast

/** The amount with its currency, with or without the fractional part. */
fun app.model.Money.format(includeFractionalPart: Boolean): String = format(hideDecimals = !includeFractionalPart)

/** The error code the backend named, null when it named none. */
val ApiError.value: errors.ErrorCode? get() = errors.ErrorCode.of(key)
