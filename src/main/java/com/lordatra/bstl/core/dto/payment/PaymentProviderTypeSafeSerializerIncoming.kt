/*
 * Decodes PaymentProviderType by comparing the input with each constant's value property and
 * returns UNKNOWN when nothing matches. Encoding still writes toString().
 */
package com.lordatra.bstl.core.dto.payment

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentProviderTypeSafeSerializerIncoming : KSerializer<PaymentProviderType> {
    override val descriptor: SerialDescriptor = createPrimitiveDescriptor("PaymentProviderType")

    // Matches on the type's value rather than its name; no match yields UNKNOWN.
    override fun deserialize(decoder: Decoder): PaymentProviderType {
        val serializedValue = decoder.decodeString()
        return try {
            // firstOrNull yields null when no constant matches, then !! throws, and the catch
            // turns that into UNKNOWN.
            PaymentProviderType.values().firstOrNull { it.value == serializedValue }!!
        } catch (e: Exception) {
            PaymentProviderType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: PaymentProviderType) {
        // Output is toString(), not value, so decoding it again here only works where the two
        // strings coincide.
        encoder.encodeString(value.toString())
    }
}
