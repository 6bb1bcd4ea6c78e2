// Stands in for androidx.datastore's default produceMigrations lambdas ({ listOf() }) of the DataStore property
// delegates, as R8 grouped them (the int is the group's kind).
package lambdas

import android.content.Context
import androidx.datastore.core.DataMigration

class StoreLambdas(val kind: Int) : (Context) -> List<DataMigration<Any?>> {
    override fun invoke(context: Context): List<DataMigration<Any?>> = emptyList()
}
