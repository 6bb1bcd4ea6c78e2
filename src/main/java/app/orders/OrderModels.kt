/*
 * Plain data holders for the user's orders, with no logic of their own. OrderListItem is the
 * summary row of the ongoing list and the history. Order carries one order's full details and
 * nests its articles, each article's extra and option lines, campaign discounts and messages.
 * Amounts are Money in the order's Currency, times are kotlinx Instants, and the place's TimeZone
 * is kept with each order.
 */
package app.orders

import app.delivery.DeliveryMethod2
import app.model.Currency
import app.model.Money
import app.model.OrderStatus
import app.payment.PaymentState
import kotlinx.datetime.Instant
import java.util.TimeZone

/** One order in the ongoing list or the history. */
data class OrderListItem(
    val orderId: String,
    val number: String,
    val itemCount: Int,
    val status: PaymentState,
    val deliveryStatus: OrderStatus,
    val paidAt: Instant,
    val hasUpdate: Boolean,
    val currency: Currency,
    val amount: Money,
    val place: String,
    val placeIcon: String?,
    val placeTimezone: TimeZone,
    val deliveryOption: String,
    val deliveryOptionType: DeliveryMethod2,
)

/** One order with its articles, discounts and messages. */
data class Order(
    val id: String,
    val number: String,
    val hasReceipt: Boolean,
    val paymentStatus: PaymentState,
    val deliveryStatus: OrderStatus,
    val paidAt: Instant,
    val currency: Currency,
    val amount: Money,
    val amountExcludingTip: Money,
    val tipAmount: Money,
    val place: String,
    val placeId: String,
    val placeIcon: String?,
    val placeTimezone: TimeZone,
    val originalDeliveryMessage: String?,
    val deliveryOption: String,
    val deliveryOptionType: DeliveryMethod2,
    val articles: List<OrderArticle>,
    val discountReadyTime: Instant?,
    val campaignDiscounts: List<OrderCampaignDiscount>,
    val messages: List<OrderMessage>,
    val expectedDeliveryTime: Int?,
)

/**
 * One ordered article: its quantity, unit and total amounts, its VAT rate and the extra and option
 * lines chosen with it.
 */
data class OrderArticle(
    val id: String,
    val name: String,
    val quantity: Int,
    val unitAmount: Money,
    val totalAmount: Money,
    val vat: Double,
    val extras: List<OrderExtraLine>,
    val options: List<OrderOptionLine>,
)

/**
 * An extra added to an article, priced per unit with its own VAT rate.
 */
data class OrderExtraLine(val id: String, val name: String, val unitAmount: Money, val vat: Double)

/**
 * An option chosen for an article, priced per unit with its own VAT rate.
 */
data class OrderOptionLine(val id: String, val name: String, val unitAmount: Money, val vat: Double)

/**
 * A campaign discount on the order; code is null when the campaign has none.
 */
data class OrderCampaignDiscount(val name: String, val code: String?, val discount: Money)

/**
 * A message from a place about the order, with when it was created and whether the user has read
 * it.
 */
data class OrderMessage(val id: String, val body: String, val atCreate: Instant, val place: String, val hasBeenRead: Boolean)
