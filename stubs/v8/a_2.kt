// Stands in for Ktor's io.ktor.util.AttributeKey under its obfuscated name v8.a_2: the compiled callers use the
// name-only ($default) constructor, which Java can't call; the real key is in .key.
package v8

import io.ktor.util.AttributeKey

class a_2(name: String) {
    @JvmField
    val key: AttributeKey<Any> = AttributeKey(name)

    override fun toString(): String = key.toString()
}
