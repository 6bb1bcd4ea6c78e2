// Stands in for kotlinx.serialization's builtins facade (BuiltinSerializersKt.getNullable) as R8 renamed it.
package app.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object BuiltinSerializers {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
