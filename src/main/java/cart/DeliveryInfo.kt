package cart

import app.delivery.DeliveryMethod2
import app.model.ImageMap
import app.model.Money
import app.payment.PaymentState
import kotlinx.datetime.Instant
import payment.OptionSelection
import payment.PaymentRedirectType

/** A cart as checkout shows it: where it goes, its rows, totals, tip, ready times and codes. */
data class DeliveryInfo(
    val cartId: String,
    val menuId: String,
    val deliveryDetails: DeliveryDetails,
    val availablePaymentMethods: List<OptionSelection>,
    val cartItems: List<DeliveryOption>,
    val totalPrice: Money,
    val totalPriceExclTip: Money,
    val tipInfo: TipInfo,
    val customerMessage: String?,
    val preparationTime: Int,
    val earliestPickupTimes: AvailableSlots,
    val campaignCodes: List<CampaignCode>,
    val campaignDiscounts: List<CampaignDiscount>,
)

data class DeliveryDetails(
    val nodeResourceId: String?,
    val breadcrumbs: List<Breadcrumb>,
    val deliveryMessage: String?,
    val locationId: String,
    val method: DeliveryMethod2,
)

data class Breadcrumb(val name: String, val id: String)

/** One cart row. */
data class DeliveryOption(
    val itemId: String,
    val amountInCart: Int,
    val totalPrice: Money,
    val articleDetails: ArticleDetails,
) {
    // The receipt's names for the row's fields.
    val receiptId: String get() = itemId
    val quantity: Int get() = amountInCart
    val money: Money get() = totalPrice
    val details: ArticleDetails get() = articleDetails
}

data class ArticleDetails(
    val articleId: String,
    val articleName: String,
    val articleDescription: String?,
    val articleImage: ImageMap,
    val extraGroups: List<ExtraGroup>,
    val optionGroups: List<ExtraGroup>,
    val articleCost: Money,
    val articleTotalCost: Money,
) {
    val id: String get() = articleId
    val name: String get() = articleName
    val addonGroups: List<ExtraGroup> get() = optionGroups
}

data class ExtraGroup(val groupName: String, val items: List<ExtraItem>)

data class ExtraItem(val itemId: String, val itemName: String, val itemDescription: String?, val cost: Money) {
    val name: String get() = itemName
    val money: Money get() = cost
}

data class TipInfo(val selectedTipAmount: Money, val maxTipAmount: Money, val tipAlternatives: List<TipOption>)

/** A preset tip: [text] is the percentage shown. */
data class TipOption(val value: Money, val text: Int, val sortOrder: Int, val valid: Boolean)

data class AvailableSlots(
    val availableIntervalDates: List<DaySchedule>,
    val suggestedPickupTime: Instant?,
    val earliestTime: Boolean,
)

data class DaySchedule(val date: Instant, val intervals: List<TimeWindow>)

data class TimeWindow(val slotTime: Int, val startTime: Instant, val endTime: Instant)

/** A code on the cart; [invalidReason] is an ApiError code when the code is not valid. */
data class CampaignCode(val code: String, val isValid: Boolean, val invalidReason: Int?)

data class CampaignDiscount(val name: String, val code: String?, val discountAmount: Money) {
    val money: Money get() = discountAmount
}

/** The order made for a payment and where the app sends the guest to pay. */
data class PaymentInitiation(
    val orderId: String,
    val providerId: String,
    val url: String?,
    val type: PaymentRedirectType,
    val status: PaymentState,
)
