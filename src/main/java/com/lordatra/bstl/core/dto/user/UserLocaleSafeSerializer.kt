/*
 * Reads and writes UserLocale as a plain string, so decoding an unrecognized locale yields UNKNOWN
 * instead of failing.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserLocaleSafeSerializer : KSerializer<UserLocale> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UserLocale", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: UserLocale) {
        // Writes the enum constant name, e.g. SV, which matches what valueOf reads back.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UserLocale {
        val stringLocale = decoder.decodeString()
        return try {
            // valueOf is case-sensitive, so "sv" or "EN-GB" throws and falls through to UNKNOWN.
            UserLocale.valueOf(stringLocale)
        } catch (e: Exception) {
            UserLocale.UNKNOWN
        }
    }
}
