package app.checkout.ui

import android.content.Context
import android.content.res.Resources
import app.cart.actions.OptionKind
import app.cart.options.DeliveryOptionItem
import app.cart.options.FixedOption
import app.cart.options.WalletOption
import app.checkout.data.CartEntry
import app.checkout.data.CheckoutData
import app.checkout.data.DeliveryAddress
import app.checkout.data.DeliveryDay
import app.checkout.data.DeliverySchedule
import app.checkout.data.TimeBlock
import app.checkout.data.TipData
import app.checkout.data.TipPreset
import app.checkout.mapping.PaymentGateway
import app.checkout.options.CheckoutOptions
import app.checkout.options.Consents
import app.checkout.options.PaymentConfig
import app.checkout.saved.SavedDeliveryState
import app.errors.ErrorMessageResolver
import app.logging.ErrorLogger
import app.menu.sections.CheckoutParams
import app.menu.sections.PlaceTimeZone
import app.model.ApiError
import app.orders.ApiResult
import app.orders.Order
import app.payment.PaymentState
import app.result.Outcome
import cart.DeliveryInfo
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import payment.CardMethod
import payment.DirectMethod
import payment.InvoiceMethod
import payment.WalletMethod
import payments.OnlinePaymentAppConfirmationResult

// The checkout's services over the app's API layer: the guest's cart (PaymentGateway), places, orders and the user.

/** The current cart as the checkout builds from it. */
class CartCheckoutRepository(private val gateway: PaymentGateway) : CheckoutRepository {
    override fun observe(): Flow<CheckoutData> = gateway.deliveryInfoFlow.filterNotNull().map { it.toCheckoutData() }
}

/** The cart's codes (with their errors), table breadcrumbs, ready times and tips. */
fun DeliveryInfo.toCheckoutData(): CheckoutData {
    val details = deliveryDetails.breadcrumbs.map { it.name }
    val slots = earliestPickupTimes
    return CheckoutData(
        items = campaignCodes.map { CartEntry(true, it.code, if (it.isValid) null else ApiError(it.invalidReason ?: ApiError.CAMPAIGN_CODE_INVALID)) },
        deliveryDetails = details,
        deliveryInfo = DeliveryAddress(deliveryDetails.deliveryMessage, null, details),
        deliverySchedule = DeliverySchedule(
            slots.suggestedPickupTime,
            slots.availableIntervalDates.map { day -> DeliveryDay(day.date, day.intervals.map { TimeBlock(it.startTime, it.endTime, it.slotTime) }) },
            !slots.earliestTime,
        ),
        estimatedDeliveryMinutes = preparationTime,
        tipInfo = TipData(
            tipInfo.tipAlternatives.any { it.valid && it.value == tipInfo.selectedTipAmount && !it.value.isZero() },
            tipInfo.selectedTipAmount,
            tipInfo.tipAlternatives.sortedBy { it.sortOrder }.map { TipPreset(it.value, it.text, it.valid) },
            tipInfo.maxTipAmount,
        ),
        total = totalPrice,
    )
}

/** The cart's payment options: payment is possible once the cart offers a method; no consent is asked. */
class CartPaymentOptions(private val gateway: PaymentGateway) : CartSource {
    override fun observe(): Flow<CheckoutOptions> = gateway.deliveryInfoFlow.filterNotNull().map {
        CheckoutOptions(PaymentConfig(false, it.availablePaymentMethods.isNotEmpty(), false), Consents(null))
    }
}

/** The cart's place (its name and time zone from the backend); times are shown in the place's zone, else the device's. */
class PlaceCheckoutConfig(private val gateway: PaymentGateway, private val places: app.data.place.PlaceRepository) : CheckoutConfig {
    override fun observe(): Flow<CheckoutParams> = gateway.journey.filterNotNull().map { it.placeId }.distinctUntilChanged().map { id ->
        val place = (id?.let { places.getPlace(it) } as? Outcome.Success)?.value
        CheckoutParams(place?.name ?: "", PlaceTimeZone(place?.timezone ?: TimeZone.currentSystemDefault().id))
    }
}

/** The signed-in user's saved name, phone and language; null for a guest. */
class SavedUserDetails(private val users: app.user.UserRepository) : UserRepository {
    override fun observe(): Flow<SavedDeliveryState?> = users.observe(1).map { result ->
        result.dataOrNull?.let { SavedDeliveryState(it.name, it.phoneNumber, null, Locale(it.userLocale.name.lowercase())) }
    }
}

/** The cart's place journey and the signed-in user's id (null for a guest). */
class CartJourneyStore(private val gateway: PaymentGateway, private val auth: FirebaseAuth) : AppStore, AccountSource {
    override val placeJourney: Flow<PlaceJourney> get() = gateway.journey.filterNotNull()
    override val session: Flow<Any?> get() = flow { emit(auth.currentUser?.uid) }
    override fun observe(): Flow<Any?> = session
}

/** The session as the checkout reads it, its flows collected on the IO dispatcher. */
class CheckoutSessionRepository(override val store: CartJourneyStore) : SessionRepository {
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}

/** The checkout's order calls: tip and message on the cart, payment methods of the cart, the order's confirmation. */
class CheckoutOrderService(
    private val gateway: PaymentGateway,
    private val orders: app.orders.OrderRepository,
    override val store: CartJourneyStore,
    override val paymentProviderStore: app.payments.PaymentProviderStore,
) : OrderService {
    override val accountSource: AccountSource get() = store

    override suspend fun deliveryOptions(placeId: String?, account: Any?): List<DeliveryOptionItem> =
        gateway.deliveryInfoFlow.value?.availablePaymentMethods.orEmpty().sortedBy { it.sortOrder }.mapNotNull {
            when (it.method) {
                is CardMethod -> FixedOption(CheckoutPaymentMethod(OptionKind.CARD, null))
                is InvoiceMethod -> FixedOption(CheckoutPaymentMethod(OptionKind.INVOICE, null))
                is DirectMethod -> FixedOption(CheckoutPaymentMethod(OptionKind.DIRECT, null))
                is WalletMethod -> WalletOption(CheckoutPaymentMethod(OptionKind.WALLET, null))
                else -> null
            }
        }

    /** The card's provider offers the new card (row "CARD") as its one method; other methods have no selectable row yet. */
    override suspend fun paymentProviders(): List<PendingState> =
        gateway.deliveryInfoFlow.value?.availablePaymentMethods.orEmpty().filter { it.method is CardMethod }.map {
            PendingState(providerId = it.provider.name.lowercase(), flag = StoredCardsType,
                methods = listOf(app.checkout.OptionSelection.Option(OptionKind.CARD.id, false)))
        }

    override suspend fun setTip(tip: Int): Outcome<Unit> = gateway.setTip(tip).unit()

    override suspend fun applyMessage(message: String): Outcome<Unit> = gateway.applyMessage(message).unit()

    /** The order's number, place and ready time; a failed look-up throws. */
    override suspend fun confirmation(orderId: String): OnlinePaymentAppConfirmationResult =
        when (val result = orders.loadOrderDetail(orderId)) {
            is ApiResult.Failure -> throw result.error.cause ?: IllegalStateException("Order $orderId: ${result.error.code}")
            is ApiResult.Success -> (result.value as Order).let {
                OnlinePaymentAppConfirmationResult(it.paymentStatus == PaymentState.PAID, it.number, it.place, it.expectedDeliveryTime ?: 0,
                    it.discountReadyTime ?: it.paidAt, TimeZone.of(it.placeTimezone.id))
            }
        }

    private fun Outcome<DeliveryInfo>.unit(): Outcome<Unit> = when (this) {
        is Outcome.Success -> Outcome.Success(Unit)
        is Outcome.Failure -> this
    }
}

/** Texts for API errors, as the app's error messages give them. */
class ErrorTextFormatter(private val resources: Resources, private val logger: ErrorLogger) : PriceFormatter {
    override fun format(error: ApiError): String = ErrorMessageResolver.describeError(ErrorMessageResolver(resources, logger), error)
}

/** Checkout events go to the app's log. */
class LoggedCheckoutEvents(private val logger: ErrorLogger) : PaymentRepository {
    override suspend fun sendEvent(event: Any) {
        logger.info("Checkout event: $event")
    }
}

/** A phone number is valid with 7 to 15 digits and nothing but digits, spaces, dashes and a leading plus. */
class PhoneValidator : Validator {
    override fun validatePhone(phoneNumber: String, countryCode: String): Boolean =
        phoneNumber.trim().removePrefix("+").all { it.isDigit() || it == ' ' || it == '-' } && normalize(phoneNumber).length in 7..15

    override fun normalize(phoneNumber: String): String = phoneNumber.filter { it.isDigit() }
}

/** A contact or delivery detail as a selectable row (the detail is both its id and its text). */
class DetailSelectItemMapper : SelectItemMapper {
    override fun mapContactDetail(detail: String, selected: Boolean) = SelectItem(detail, detail, selected)
    override fun mapDeliveryDetail(detail: String, selected: Boolean) = SelectItem(detail, detail, selected)
}

/** The application's context. */
class AppContextProvider(override val context: Context) : ContextProvider

/** An address shown as given, empty when there is none. */
class PlainAddressFormatter : AddressFormatter {
    override fun format(address: String?): String = address ?: ""
}

/** The checkout's customers, dates and analytics keep nothing of their own yet (their interfaces have no members). */
class CheckoutCustomers : CustomerRepository
class CheckoutDates : DateFormatter
class CheckoutAnalytics : AnalyticsTracker
