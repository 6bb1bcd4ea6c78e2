// Stands in for androidx.datastore's dataStore(fileName, serializer) delegate as R8 inlined it into the DI definitions:
// a DataStore on files/datastore/<fileName> of the application context, with the given serializer and migrations.
package storage

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

object ProtoStores {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(
        context: Context, serializer: Serializer<*>, fileName: String, produceMigrations: (Context) -> List<DataMigration<Any?>>,
    ): DataStore<Any?> {
        val applicationContext = context.applicationContext
        return DataStoreFactory.create(
            serializer as Serializer<Any?>, null, produceMigrations(applicationContext),
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
        ) { File(applicationContext.filesDir, "datastore/$fileName") }
    }
}
