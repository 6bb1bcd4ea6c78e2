/*
 * Describes a persistent list to kotlinx.serialization as a LIST with a fixed serial name. It
 * takes its element count, element descriptors and name-to-index lookup from a standard list
 * descriptor over String elements. Nullability and inline status are fixed to false, and
 * annotations are empty.
 */
package app.serialization.persistentlist

import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@ExperimentalSerializationApi
class PersistentListDescriptor : SerialDescriptor {

    val listDescriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
    override val serialName: String = "kotlinx.serialization.immutable.persistentList"
    override val kind: SerialKind
        get() = StructureKind.LIST

    override val elementsCount: Int
        get() = listDescriptor.elementsCount

    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return this.listDescriptor.getElementDescriptor(index)
    }

    override fun getElementIndex(name: String): Int {
        return listDescriptor.getElementIndex(name)
    }

    override fun getElementName(index: Int): String {
        // Element names are just the decimal index; for example, index 3 is named "3".
        return index.toString()
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        // The delegate's result is discarded, so the annotations returned are always empty.
        listDescriptor.getElementAnnotations(index)
        return emptyList()
    }

    override fun isElementOptional(index: Int): Boolean {
        // The delegate's answer is likewise discarded, and false is returned for every index that
        // reaches the return.
        listDescriptor.isElementOptional(index)
        return false
    }
}
