/*
 * Boolean test on an F0_2: kind 0 checks b.a() above zero, and other kinds check a.e() below
 * b.e().
 */
package F

class B0_2(position: F0_2, kind: Int) : () -> Any? {
    val a: Int = kind
    val b: F0_2 = position

    override fun invoke(): Any? {
        when (a) {
            0 -> return this.b.a() > 0.0f
            else -> {
                val scrollPosition = this.b
                return scrollPosition.a.e() < scrollPosition.b.e()
            }
        }
    }
}
