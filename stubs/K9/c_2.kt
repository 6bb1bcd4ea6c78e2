// Stands in for kotlinx.serialization's internal ArrayListClassDesc (R8 class-merged, trailing class id) under its
// obfuscated name K9.c_2: the list descriptor of the public listSerialDescriptor(elementDescriptor).
package K9

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
class c_2(elementDescriptor: SerialDescriptor, classId: Int) : SerialDescriptor by listSerialDescriptor(elementDescriptor)
