// Stands in for Gson's date adapter internals as the inlined GsonBuilder.create() reaches them
// (DefaultDateTypeAdapter with its DateType, the TypeAdapters.newFactory class): each hands on to the real Gson one.
package jsonadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.DefaultDateTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date

class DateType(val real: DefaultDateTypeAdapter.DateType<out Date>?, val dateClass: Class<out Date>) {
    companion object {
        @JvmField val DEFAULT = DateType(DefaultDateTypeAdapter.DateType.DATE, Date::class.java)
    }
}

class DateAdapter(type: DateType, dateStyle: Int, timeStyle: Int) : TypeAdapter<Date>() {
    @Suppress("UNCHECKED_CAST")
    private val real = type.real!!.createAdapterFactory(dateStyle, timeStyle)
        .create(Gson(), TypeToken.get(type.dateClass) as TypeToken<Date>)!!

    override fun write(out: JsonWriter, value: Date?) = real.write(out, value)

    override fun read(reader: JsonReader): Date? = real.read(reader)
}

class TypeAdapterEntry(type: Class<*>, adapter: TypeAdapter<*>, val kind: Int) : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    private val real = TypeAdapters.newFactory(type as Class<Any?>, adapter as TypeAdapter<Any?>)

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = real.create(gson, type)
}

object TypeAdapterRegistry {
    // Gson's TypeAdapters statics, touched to initialise them
    @JvmField val DEFAULT_ENTRY: TypeAdapterFactory = TypeAdapters.STRING_FACTORY
}
