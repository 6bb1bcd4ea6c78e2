package app.orders

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/** The ids of the user's recent orders, newest first. */
data class OrderState(val orders: PersistentList<String> = persistentListOf())

/** Keeps [OrderState] on disk. */
class OrderStore(val dataStore: DataStore<OrderState>) {
    /** The stored state; a file that can't be read shows as [default]. */
    fun <T> observe(store: DataStore<T>, default: T): Flow<T> = store.data.catch { emit(default) }

    /** OrderState as JSON: the list of order ids. */
    object StateSerializer : Serializer<OrderState> {
        private val ids = ListSerializer(String.serializer())
        override val defaultValue = OrderState()
        override suspend fun readFrom(input: InputStream): OrderState = try {
            OrderState(Json.decodeFromString(ids, input.readBytes().decodeToString()).toPersistentList())
        } catch (e: SerializationException) {
            throw CorruptionException("Unable to read OrderState", e)
        }
        override suspend fun writeTo(t: OrderState, output: OutputStream) =
            output.write(Json.encodeToString(ids, t.orders).encodeToByteArray())
    }
}
