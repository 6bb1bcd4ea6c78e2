// Stands in for kotlin.collections.EmptySet (internal to the stdlib) under its obfuscated name O8.x_2: .a is emptySet().
package O8

object x_2 {
    @JvmField
    val a: Set<Any?> = emptySet()
}
