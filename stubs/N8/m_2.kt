// Stands in for kotlin.Triple as R8 left it: constructor (first, second, third), fields a/b/c.
package N8

data class m_2<out A, out B, out C>(@JvmField val a: A, @JvmField val b: B, @JvmField val c: C)
