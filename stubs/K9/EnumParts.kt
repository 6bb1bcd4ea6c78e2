// Stands in for kotlinx.serialization's internal enum and object serializer parts under their obfuscated names:
// K9.z_2 = EnumSerializer (a = its values), K9.e0_2 = PluginGeneratedSerialDescriptor (elements added by name),
// K9.y_2 = EnumDescriptor(name, size) (kind ENUM, each element an object descriptor "name.element"),
// K9.Z_2 = ObjectSerializer (the serial name and the object).
package K9

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class z_2(@JvmField val a: Array<out Enum<*>>)

class Z_2(val serialName: String, val objectInstance: Any)

open class e0_2(override val serialName: String, private val size: Int) : SerialDescriptor {
    private val names = ArrayList<String>(size)
    private val optional = ArrayList<Boolean>(size)

    override val kind: SerialKind get() = StructureKind.CLASS
    override val elementsCount: Int get() = names.size

    /** Adds an element named [name]. */
    fun k(name: String, isOptional: Boolean) {
        names += name
        optional += isOptional
    }

    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    @OptIn(InternalSerializationApi::class)
    override fun getElementDescriptor(index: Int): SerialDescriptor = buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int): Boolean = optional[index]
}

class y_2(name: String, size: Int) : e0_2(name, size) {
    override val kind: SerialKind get() = SerialKind.ENUM
}
