// Stands in for kotlinx.serialization.json's internal JsonNamesMap helpers under the obfuscated name M9.m_2:
// p(descriptor, json) = namingStrategy (the configured one for classes), g(map, descriptor, name, index) =
// buildDeserializationNamesMap's putOrThrow (a name given twice is an error).
package M9

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

@OptIn(ExperimentalSerializationApi::class)
object m_2 {
    @JvmStatic
    fun p(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    @JvmStatic
    fun g(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity " +
                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
