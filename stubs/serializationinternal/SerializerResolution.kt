// Stands in for kotlinx.serialization's internal serializersForParameters and parametrizedSerializerOrNull (the
// parametrized serializer cache's lambdas): hands on to the public SerializersModule.serializer lookups.
package serializationinternal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

@OptIn(ExperimentalSerializationApi::class)
object SerializerResolution {
    // the serializers of the type arguments; a missing one throws when failOnMissing, else gives null
    @JvmStatic
    fun resolveArgumentSerializers(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? {
        val serializers = types.map { if (failOnMissing) module.serializer(it as KType) else module.serializerOrNull(it as KType) }
        @Suppress("UNCHECKED_CAST")
        return if (serializers.any { it == null }) null else serializers as List<KSerializer<Any?>>
    }

    // the serializer of clazz with these argument serializers, or null when clazz has none
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun parametrizedSerializer(clazz: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> KClassifier?): KSerializer<Any>? =
        if (clazz == Array::class) {
            ArraySerializer(elementClassifier() as KClass<Any>, serializers[0]) as KSerializer<Any>
        } else try {
            SerializersModule {}.serializer(clazz, serializers, false) as KSerializer<Any>
        } catch (e: SerializationException) {
            null
        }
}
