/*
 * Converts OrderDeliveryStatus to and from a plain string using the enum constant name, and maps
 * unrecognised input to UNKNOWN instead of failing decoding.
 */
package com.lordatra.bstl.core.dto.order

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderDeliveryStatusSafeSerializer : KSerializer<OrderDeliveryStatus> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OrderDeliveryStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OrderDeliveryStatus {
        val value = decoder.decodeString()
        // valueOf throws for any name that does not match a constant exactly, including a casing
        // difference, and the catch then returns UNKNOWN.
        return try {
            OrderDeliveryStatus.valueOf(value)
        } catch (e: Exception) {
            OrderDeliveryStatus.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: OrderDeliveryStatus) {
        // Writes toString, which is the constant name unless the enum overrides it.
        encoder.encodeString(value.toString())
    }
}
