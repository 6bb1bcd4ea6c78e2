// Stands in for the R8 lambda group G9.e_2 (classId 0): kotlinx.serialization's SealedClassSerializer descriptor
// builder lambda. It adds the elements of the serializer's own descriptor ("type", "value") to the builder.
package G9

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class e_2(private val serializer: SealedClassSerializer<*>, private val classId: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val descriptor = serializer.descriptor
        for (i in 0 until descriptor.elementsCount) {
            builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i), descriptor.getElementAnnotations(i), descriptor.isElementOptional(i))
        }
        builder.annotations = descriptor.annotations
    }
}
