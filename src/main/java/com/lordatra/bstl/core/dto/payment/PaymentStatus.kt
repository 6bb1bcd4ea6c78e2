/*
 * Payment states; order DTOs decode them through PaymentStatusSafeSerializer.
 */
package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentStatus { CREATED, PAYMENT_INITIALIZED, PAID, CANCELED, REFUNDED, UNKNOWN }
