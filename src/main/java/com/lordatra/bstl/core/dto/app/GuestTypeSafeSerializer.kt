/*
 * Reads GuestType from a string and maps any unknown or unreadable value to UNKNOWN, so one odd
 * value does not fail decoding.
 */
package com.lordatra.bstl.core.dto.app

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Unrecognized names fall back to UNKNOWN instead of failing the whole response.
object GuestTypeSafeSerializer : KSerializer<GuestType> {
    override val descriptor: SerialDescriptor = createPrimitiveDescriptor("GuestType")

    /**
     * valueOf matches the exact constant name, so "email" in lower case becomes UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): GuestType = try {
        GuestType.valueOf(decoder.decodeString())
    } catch (e: Exception) {
        GuestType.UNKNOWN
    }

    /**
     * Writes the enum name, which the deserializer reads back as the same constant.
     */
    override fun serialize(encoder: Encoder, value: GuestType) = encoder.encodeString(value.toString())
}
