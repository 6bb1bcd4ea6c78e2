/*
 * Hands descriptor creation to the descriptors helper, keyed only by the serial name.
 */
package app.sheets

import descriptors.createPrimitiveDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object SheetContent {
    /** A string-valued descriptor under [serialName]. */
    fun createDescriptor(serialName: String): SerialDescriptor = createPrimitiveDescriptor(serialName)
}
