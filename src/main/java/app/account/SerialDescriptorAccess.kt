package app.account

import kotlinx.serialization.descriptors.SerialDescriptor

// The element names and descriptors the library's descriptor classes keep privately, through the public SerialDescriptor API.
internal val SerialDescriptor.elementNames: List<String> get() = List(elementsCount, ::getElementName)
internal val SerialDescriptor.elementDescriptors: List<SerialDescriptor> get() = List(elementsCount, ::getElementDescriptor)
internal val SerialDescriptor.names: List<String> get() = elementNames
