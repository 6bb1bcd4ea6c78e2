// Stands in for the R8-merged static holder G2.f: u(element) is kotlin.collections.CollectionsKt.listOf(element).
package G2

object f {
    @JvmStatic
    fun <T> u(element: T): List<T> = listOf(element)
}
