// Stand-in for kotlinx.serialization's internal descriptor helpers: ContextDescriptor (a descriptor tagged
// with the class it serializes, private to the library), SerialDescriptor.hashCodeImpl and
// SerialDescriptorImpl's typeParametersDescriptors (both internal).
package serialization.descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlin.reflect.KClass

/** [original] with the class it serializes; its name is "<original's name><SimpleName>". */
class ContextDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

/** The descriptors' shared hash: name, type parameters, then the element names and kinds. */
fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    result = 31 * result + elementDescriptors.fold(1) { hash, e -> 31 * hash + e.serialName.hashCode() }
    result = 31 * result + elementDescriptors.fold(1) { hash, e -> 31 * hash + e.kind.hashCode() }
    return result
}

/** The type-parameter descriptors a built descriptor keeps (none for other descriptors). */
val SerialDescriptor.typeParametersDescriptors: Array<SerialDescriptor>
    get() = runCatching {
        val field = javaClass.getDeclaredField("typeParametersDescriptors").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        field.get(this) as Array<SerialDescriptor>
    }.getOrDefault(emptyArray())
