// Stands in for kotlinx.serialization.json's private JsonLiteralSerializer under its obfuscated name L9.s_2:
// .b is its descriptor, built here by name and kind (the class is private to its package).
package L9

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object s_2 {
    @JvmField
    val b: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}
