// Stands in for kotlinx.serialization's EmptySerializersModule as R8 left it (a shared empty module).
package serializationmodules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object SerialModules {
    @JvmField val EMPTY: SerializersModule = EmptySerializersModule()
}
