// Stands in for Gson's GsonBuilder and Gson as the inlined GsonBuilder.create() reaches them (the builder's private
// fields, Gson's package-private constructor): the builder keeps Gson's defaults and the adapters registered; the
// engine hands everything on to a real GsonBuilder and returns the real Gson.
package json

import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.LongSerializationPolicy
import com.google.gson.ReflectionAccessFilter
import com.google.gson.ToNumberPolicy
import com.google.gson.ToNumberStrategy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class JsonBuilder {
    @JvmField val factories = ArrayList<TypeAdapterFactory>()
    @JvmField val hierarchyFactories = ArrayList<TypeAdapterFactory>()
    @JvmField val instanceCreators = HashMap<Type, InstanceCreator<*>>()
    @JvmField val reflectionFilters = ArrayList<ReflectionAccessFilter>()
    @JvmField var dateStyle = 2
    @JvmField var timeStyle = 2
    @JvmField var namingPolicy: FieldNamingStrategy = FieldNamingPolicy.IDENTITY
    @JvmField var longPolicy = LongSerializationPolicy.DEFAULT
    @JvmField var objectStrategy: ToNumberStrategy = ToNumberPolicy.DOUBLE
    @JvmField var numberStrategy: ToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER
    @JvmField var excluder: Excluder = Excluder.DEFAULT
    @JvmField var serializeNulls = false
    @JvmField var formatting = false
    @JvmField var lenient = false

    // GsonBuilder.registerTypeAdapter(type, typeAdapter) for a TypeAdapter
    @Suppress("UNCHECKED_CAST")
    fun registerAdapter(type: Type, adapter: Any?): JsonBuilder {
        factories.add(TypeAdapters.newFactory(TypeToken.get(type) as TypeToken<Any?>, adapter as TypeAdapter<Any?>))
        return this
    }
}

object JsonEngine {
    // Gson's static defaults, touched before the engine is built
    @JvmField val DEFAULTS: FieldNamingStrategy = FieldNamingPolicy.IDENTITY

    @Suppress("DEPRECATION")
    operator fun invoke(
        excluder: Excluder, namingPolicy: FieldNamingStrategy, instanceCreators: Map<Type, InstanceCreator<*>>,
        serializeNulls: Boolean, formatting: Boolean, lenient: Boolean, longPolicy: LongSerializationPolicy,
        factories: List<*>, hierarchyFactories: List<*>, allFactories: List<*>, objectStrategy: ToNumberStrategy,
        numberStrategy: ToNumberStrategy, reflectionFilters: List<*>,
    ): Gson {
        val builder = GsonBuilder()
        // GsonBuilder.create() reverses what was registered: registering the combined list reversed gives Gson the
        // combined list in its own order
        allFactories.asReversed().forEach { builder.registerTypeAdapterFactory(it as TypeAdapterFactory) }
        instanceCreators.forEach { (type, creator) -> builder.registerTypeAdapter(type, creator) }
        reflectionFilters.asReversed().forEach { builder.addReflectionAccessFilter(it as ReflectionAccessFilter) }
        if (serializeNulls) builder.serializeNulls()
        if (formatting) builder.setPrettyPrinting()
        if (lenient) builder.setLenient()
        return builder.setFieldNamingStrategy(namingPolicy).setLongSerializationPolicy(longPolicy)
            .setObjectToNumberStrategy(objectStrategy).setNumberToNumberStrategy(numberStrategy).create()
    }
}
