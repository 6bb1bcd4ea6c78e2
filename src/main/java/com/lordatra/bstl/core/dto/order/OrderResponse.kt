package com.lordatra.bstl.core.dto.order

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.menu.LocalCurrency
import com.lordatra.bstl.core.dto.menu.PriceDto
import com.lordatra.bstl.core.dto.orderMessage.OrderMessageResponse
import com.lordatra.bstl.core.dto.payment.PaymentStatus
import com.lordatra.bstl.core.dto.payment.PaymentStatusSafeSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * One order with its articles, amounts, statuses and the place's messages.
 */
@Serializable
data class OrderResponse(
    val orderId: String,
    val orderNumber: Int,
    val receiptId: String? = null,
    @Serializable(with = PaymentStatusSafeSerializer::class)
    val status: PaymentStatus,
    @Serializable(with = OrderDeliveryStatusSafeSerializer::class)
    val deliveryStatus: OrderDeliveryStatus,
    val paidAt: Instant,
    val currency: LocalCurrency,
    val paidAmount: PriceDto,
    val paidAmountExcludingTip: PriceDto,
    val tipAmount: PriceDto,
    val placeId: String,
    val placeName: String,
    val placeIcon: String? = null,
    val placeTimezone: String,
    val message: String? = null,
    val deliveryOptionName: String,
    val deliveryOptionType: DeliveryMethod,
    val items: List<OrderArticleDto> = emptyList(),
    val readyTime: Instant? = null,
    val campaignDiscounts: List<OrderCampaignResponse> = emptyList(),
    val messages: List<OrderMessageResponse> = emptyList(),
    val expectedPreparationMinutes: Int? = null,
)
