/*
 * Reads and writes PaymentStatus as a string holding the constant name, and maps unrecognized
 * status strings to UNKNOWN instead of failing the enclosing object.
 */
package com.lordatra.bstl.core.dto.payment

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentStatusSafeSerializer : KSerializer<PaymentStatus> {
    override val descriptor: SerialDescriptor = createPrimitiveDescriptor("PaymentStatus")

    // Unrecognized names fall back to UNKNOWN.
    override fun deserialize(decoder: Decoder): PaymentStatus {
        val serializedValue = decoder.decodeString()
        return try {
            // valueOf throws IllegalArgumentException for any string that is not an exact,
            // case-sensitive constant name.
            PaymentStatus.valueOf(serializedValue)
        } catch (e: Exception) {
            PaymentStatus.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: PaymentStatus) {
        // Writes toString(), the constant name by default, which valueOf reads back.
        encoder.encodeString(value.toString())
    }
}
