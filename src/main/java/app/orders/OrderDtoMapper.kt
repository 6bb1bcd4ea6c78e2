/*
 * Converts backend order DTOs into the app's order models. OrderDtoMapper implements OrderMapper:
 * it turns an order history wrapper into list items, and it turns a single order response into a
 * full Order with its articles, extras, options, discounts and messages. Every status, currency,
 * price and delivery method value goes through the injected DtoMapper. Place time zones are
 * resolved with TimeZone.getTimeZone.
 */
package app.orders

import app.mapper.DtoMapper
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import java.util.ArrayList
import java.util.TimeZone

/**
 * Holds no state besides the converter, so one instance can map any number of responses.
 */
class OrderDtoMapper(private val converter: DtoMapper) : OrderMapper {

    // Orders are listed in the reverse of the order the backend returns them in.
    override fun mapOrderHistory(dto: OrderHistoryWrapper): ArrayList<OrderListItem> {
        // asReversed gives a reversed view of the orders, so backend order [A, B, C] becomes items
        // C, B, A, and the mapped result is copied into a new ArrayList. An unrecognised
        // placeTimezone ID gives GMT rather than an error.
        return ArrayList(dto.orders.asReversed().map { order ->
            OrderListItem(
                orderId = order.orderId,
                number = order.orderNumber.toString(),
                itemCount = order.itemCount,
                status = converter.mapPaymentStatus(order.status),
                deliveryStatus = converter.mapOrderDeliveryStatus(order.deliveryStatus),
                paidAt = order.paidAt,
                hasUpdate = order.hasUpdate,
                currency = converter.mapCurrency(order.currency),
                amount = converter.mapPrice(order.paidAmount),
                place = order.placeName,
                placeIcon = order.placeIcon,
                placeTimezone = TimeZone.getTimeZone(order.placeTimezone),
                deliveryOption = order.deliveryOptionName,
                deliveryOptionType = converter.mapDeliveryMethod(order.deliveryOptionType)
            )
        })
    }

    /**
     * Builds the full order. hasReceipt is true only when receiptId is non-null, and each message
     * without its own placeName takes the order's placeName.
     */
    override fun mapOrder(dto: OrderResponse): Order {
        // The !! on article, extra and option ids throws NullPointerException when any of them is
        // null, so one missing id fails the whole mapping. The repository turns such a throw into
        // a Failure result. Nested lists keep the backend's order.
        return Order(
            id = dto.orderId,
            number = dto.orderNumber.toString(),
            hasReceipt = dto.receiptId != null,
            paymentStatus = converter.mapPaymentStatus(dto.status),
            deliveryStatus = converter.mapOrderDeliveryStatus(dto.deliveryStatus),
            paidAt = dto.paidAt,
            currency = converter.mapCurrency(dto.currency),
            amount = converter.mapPrice(dto.paidAmount),
            amountExcludingTip = converter.mapPrice(dto.paidAmountExcludingTip),
            tipAmount = converter.mapPrice(dto.tipAmount),
            place = dto.placeName,
            placeId = dto.placeId,
            placeIcon = dto.placeIcon,
            placeTimezone = TimeZone.getTimeZone(dto.placeTimezone),
            originalDeliveryMessage = dto.message,
            deliveryOption = dto.deliveryOptionName,
            deliveryOptionType = converter.mapDeliveryMethod(dto.deliveryOptionType),
            articles = dto.items.map { article ->
                OrderArticle(
                    id = article.id!!,
                    name = article.name,
                    quantity = article.quantity,
                    unitAmount = converter.mapPrice(article.unitPriceIncludingVat),
                    totalAmount = converter.mapPrice(article.itemTotalAmountIncludingVat),
                    vat = article.taxPercentage,
                    extras = article.extras.map { extra ->
                        OrderExtraLine(
                            id = extra.id!!,
                            name = extra.name,
                            unitAmount = converter.mapPrice(extra.unitPriceIncludingVat),
                            vat = extra.taxPercentage
                        )
                    },
                    options = article.options.map { option ->
                        OrderOptionLine(
                            id = option.id!!,
                            name = option.name,
                            unitAmount = converter.mapPrice(option.unitPriceIncludingVat),
                            vat = option.taxPercentage
                        )
                    }
                )
            },
            discountReadyTime = dto.readyTime,
            campaignDiscounts = dto.campaignDiscounts.map { campaignDiscount ->
                OrderCampaignDiscount(
                    name = campaignDiscount.name,
                    code = campaignDiscount.code,
                    discount = converter.mapPrice(campaignDiscount.discountAmount)
                )
            },
            messages = dto.messages.map { orderMessageResponse ->
                OrderMessage(
                    id = orderMessageResponse.id,
                    body = orderMessageResponse.message,
                    atCreate = orderMessageResponse.createdAt,
                    place = orderMessageResponse.placeName ?: dto.placeName,
                    hasBeenRead = orderMessageResponse.read
                )
            },
            expectedDeliveryTime = dto.expectedPreparationMinutes
        )
    }
}
