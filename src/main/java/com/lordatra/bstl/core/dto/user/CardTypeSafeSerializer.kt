/*
 * Encodes CardType as a plain string and decodes it leniently, falling back to UNKNOWN.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CardTypeSafeSerializer : KSerializer<CardType> {
    /**
     * A primitive string descriptor makes a card type travel as one bare string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CardType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): CardType {
        val string = decoder.decodeString()
        // Unrecognised card types map to UNKNOWN instead of failing
        return try {
            // valueOf matches exact constant names only: "VISA" decodes, "visa" throws.
            CardType.valueOf(string)
        } catch (exc: Exception) {
            CardType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: CardType) {
        // CardType does not override toString, so this writes the constant name valueOf reads
        // back.
        encoder.encodeString(value.toString())
    }
}
