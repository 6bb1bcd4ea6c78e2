// Stands in for kotlin.collections.EmptyMap (internal to the stdlib) under its obfuscated name O8.w: .a is emptyMap().
package O8

object w {
    @JvmField
    val a: Map<Any?, Any?> = emptyMap()
}
