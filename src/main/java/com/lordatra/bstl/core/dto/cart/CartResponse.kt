/*
 * Holds a cart's state as one serializable value: its rows, delivery, tip and payment options,
 * price totals, campaign codes and discounts, and preparation timing.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable
import com.lordatra.bstl.core.dto.menu.PriceDto
import com.lordatra.bstl.core.dto.payment.PaymentProviderMethod

/**
 * The four list properties default to empty, so decoding accepts input without them; all other
 * properties, including the nullable message, have no default.
 */
@Serializable
data class CartResponse(
    val cartId: String,
    val menuId: String,
    val deliveryInfo: CartDeliveryInfo,
    val tipInfo: CartTipInfoDto,
    val availableProviderPaymentMethods: List<PaymentProviderMethod> = emptyList(),
    val rows: List<CartRowDto> = emptyList(),
    val totalAmount: PriceDto,
    val totalAmountForArticleRows: PriceDto,
    val totalAmountExcludingTip: PriceDto,
    val message: String?,
    val campaignCodes: List<CampaignCodeResponse> = emptyList(),
    val campaignDiscounts: List<CampaignDiscountResponse> = emptyList(),
    val preparationMinutes: Int,
    val preferredReady: CartPreferredReadyResponse
)
