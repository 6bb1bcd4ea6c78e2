/*
 * Reads and writes RedirectType as its constant-name string, so names that are not among the
 * constants decode to UNKNOWN rather than failing.
 */
package com.lordatra.bstl.core.dto.payment

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RedirectTypeSafeSerializer : KSerializer<RedirectType> {
    override val descriptor: SerialDescriptor = createPrimitiveDescriptor("RedirectType")

    // Unrecognized names fall back to UNKNOWN.
    override fun deserialize(decoder: Decoder): RedirectType {
        val serializedValue = decoder.decodeString()
        return try {
            // Matching is exact and case-sensitive, and any exception from valueOf falls through
            // to UNKNOWN.
            RedirectType.valueOf(serializedValue)
        } catch (e: Exception) {
            RedirectType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: RedirectType) {
        // Encodes through toString(), so a round trip keeps the constant unless toString is
        // overridden.
        encoder.encodeString(value.toString())
    }
}
