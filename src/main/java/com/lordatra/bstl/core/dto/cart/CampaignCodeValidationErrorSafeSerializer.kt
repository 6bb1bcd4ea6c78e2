package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The backend may send campaign code validation errors the app does not know.
 * Instead of failing, unknown values are mapped to UNKNOWN.
 */
object CampaignCodeValidationErrorSafeSerializer : KSerializer<CampaignCodeValidationError?> {
    /**
     * Declared as a plain string, so the enum travels as its bare name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "CampaignCodeValidationError",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: CampaignCodeValidationError?) =
        encoder.encodeString(value.toString())

    /**
     * Names must match an enum constant exactly, case included; anything else becomes UNKNOWN
     * instead of failing decoding of the whole response.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeString().run {
        try {
            CampaignCodeValidationError.valueOf(this)
        } catch (e: Exception) {
            CampaignCodeValidationError.UNKNOWN
        }
    }
}
