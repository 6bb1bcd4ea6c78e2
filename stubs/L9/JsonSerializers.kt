// Stands in for kotlinx.serialization.json's internal element serializers under their obfuscated names (L9.C_2
// JsonPrimitiveSerializer, L9.v_2 JsonNullSerializer, L9.s_2 JsonLiteralSerializer, L9.z_2 JsonObjectSerializer,
// L9.g_2 JsonArraySerializer): .b is the descriptor, .a the serializer, from the public serializer() functions.
package L9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object C_2 {
    @JvmField
    val b: SerialDescriptor = JsonPrimitive.serializer().descriptor
}

object v_2 {
    @JvmField
    val a: KSerializer<JsonNull> = JsonNull.serializer()

    @JvmField
    val b: SerialDescriptor = a.descriptor
}

object s_2 {
    // the library's own descriptor of a JSON literal (its serializer is internal)
    @JvmField
    val b: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}

object z_2 {
    @JvmField
    val b: SerialDescriptor = JsonObject.serializer().descriptor
}

object g_2 {
    @JvmField
    val b: SerialDescriptor = JsonArray.serializer().descriptor
}
