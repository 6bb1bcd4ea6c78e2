// Stand-in for F9.l_2, the R8-renamed kotlinx-datetime serializer object whose INSTANCE (field a) the Journey
// reader touches only to run its class initializer before decoding; it hands on to the real serializer.
package F9

import kotlinx.datetime.serializers.InstantIso8601Serializer

class l_2 private constructor() {
    val serializer = InstantIso8601Serializer

    companion object {
        @JvmField
        val a = l_2()
    }
}
