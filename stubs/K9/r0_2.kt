// Stands in for kotlinx.serialization's internal StringSerializer object under its obfuscated name K9.r0_2:
// .a is the public String.serializer().
package K9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object r0_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
