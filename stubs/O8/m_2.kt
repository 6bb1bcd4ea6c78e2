// Stands in for the merged kotlin.collections facade under its obfuscated name O8.m_2: z0(list) is singleOrNull.
package O8

object m_2 {
    @JvmStatic
    fun <T> z0(list: List<T>): T? = list.singleOrNull()
}
