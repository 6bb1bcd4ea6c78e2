// Stands in for the R8-merged static holder W9.d: j(serialName, kind, typeParameters, builder) is kotlinx.serialization's
// buildSerialDescriptor.
package W9

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object d {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun j(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
