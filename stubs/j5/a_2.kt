// Stands in for the R8-merged static holder j5.a_2: V(initializer) is kotlin.LazyKt.lazy(initializer).
package j5

object a_2 {
    @JvmStatic
    fun <T> V(initializer: () -> T): Lazy<T> = lazy(initializer)
}
