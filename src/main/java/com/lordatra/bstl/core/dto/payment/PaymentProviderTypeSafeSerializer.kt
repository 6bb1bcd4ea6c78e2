/*
 * Maps PaymentProviderType to and from its constant name as a string, so unknown input decodes to
 * UNKNOWN instead of failing.
 */
package com.lordatra.bstl.core.dto.payment

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentProviderTypeSafeSerializer : KSerializer<PaymentProviderType> {
    override val descriptor: SerialDescriptor = createPrimitiveDescriptor("PaymentProviderType")

    // Unrecognized names fall back to UNKNOWN.
    override fun deserialize(decoder: Decoder): PaymentProviderType {
        val serializedValue = decoder.decodeString()
        return try {
            // valueOf is exact and case-sensitive, so an unmatched or differently cased name
            // throws and lands in the catch.
            PaymentProviderType.valueOf(serializedValue)
        } catch (e: Exception) {
            PaymentProviderType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: PaymentProviderType) {
        // Writes toString(), which equals the constant name unless the enum overrides it.
        encoder.encodeString(value.toString())
    }
}
