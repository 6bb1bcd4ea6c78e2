// Stands in for R8's enum-values helper: f(n) = the ordinals 1..n of an enum that R8 turned into ints.
package t

object j_2 {
    @JvmStatic fun f(count: Int): List<Int> = (1..count).toList()
}
