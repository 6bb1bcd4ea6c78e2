/*
 * Reads and writes PaymentMethod as a string primitive holding the constant's name.
 */
package paymentmethod

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Unrecognized names fall back to UNKNOWN instead of failing the whole response.
object PaymentMethodSerializer : KSerializer<PaymentMethod> {
    override val descriptor: SerialDescriptor = createPrimitiveDescriptor("PaymentMethod")

    override fun deserialize(decoder: Decoder): PaymentMethod = try {
        // valueOf needs the exact, case-sensitive name, so "card" also becomes UNKNOWN.
        PaymentMethod.valueOf(decoder.decodeString())
    } catch (e: Exception) {
        PaymentMethod.UNKNOWN
    }

    /**
     * The name is written unchanged, so a value decoded as UNKNOWN is written back as "UNKNOWN".
     */
    override fun serialize(encoder: Encoder, value: PaymentMethod) = encoder.encodeString(value.name)
}
