/*
 * Gives an order and its message, article, extra, option and discount lines alias properties over
 * their existing fields, plus derived values: the table, only for eat-here orders; whether any
 * campaign discount exists; and the VAT inside the article totals. The VAT is each article's total
 * times vat / (100 + vat), summed and rounded once. For example, totals of 125 at 25 and 110 at 10
 * give 25 + 10 = 35, in the order's currency.
 */
package app.callbacks

import app.delivery.DeliveryMethod2
import app.model.Money
import app.orders.Order
import app.orders.OrderArticle
import app.orders.OrderCampaignDiscount
import app.orders.OrderExtraLine
import app.orders.OrderMessage
import app.orders.OrderOptionLine
import kotlin.math.roundToInt

// An order's fields under the names the order-details callback reads them by.
internal val Order.orderNumber get() = number
internal val Order.pickupTime get() = discountReadyTime
internal val Order.timeZone get() = placeTimezone
internal val Order.status get() = deliveryStatus
/**
 * A missing expected delivery time reads as 0 minutes.
 */
internal val Order.estimatedMinutes get() = expectedDeliveryTime ?: 0
internal val Order.deliveryMethod get() = deliveryOptionType
/** The table (the eat-here option's name), else empty. */
internal val Order.tableNumber get() = if (deliveryOptionType == DeliveryMethod2.EAT_AT_RESTAURANT) deliveryOption else ""
/**
 * items are the order's messages, not its articles; the articles are read through orderArticles.
 */
internal val Order.items get() = messages
internal val Order.orderArticles get() = articles
internal val Order.discounts get() = campaignDiscounts
internal val Order.comment get() = originalDeliveryMessage
internal val Order.placeName get() = place
internal val Order.paymentMethod get() = paymentStatus
internal val Order.hasDiscounts get() = campaignDiscounts.isNotEmpty()
internal val Order.subtotal get() = amountExcludingTip
internal val Order.total get() = amount
/** The VAT inside the articles' totals (vat is a percentage). */
internal val Order.vat get() = Money(articles.sumOf { it.totalAmount.value * it.vat / (100 + it.vat) }.roundToInt(), currency)

/**
 * A message's time is when it was created.
 */
internal val OrderMessage.time get() = atCreate
internal val OrderMessage.name get() = body
internal val OrderMessage.highlighted get() = !hasBeenRead
internal val OrderArticle.price get() = totalAmount
internal val OrderArticle.addons get() = extras
internal val OrderArticle.modifiers get() = options
internal val OrderExtraLine.price get() = unitAmount
internal val OrderOptionLine.price get() = unitAmount
internal val OrderCampaignDiscount.price get() = discount
internal val OrderCampaignDiscount.couponCode get() = code

/**
 * Forwards to Money's format, passing showCurrency under that function's showSymbol parameter
 * name.
 */
internal fun Money.format(showCurrency: Boolean) = format(showSymbol = showCurrency)
