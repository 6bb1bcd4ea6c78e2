package pa

/**
 * Stateless function object; each call passes its argument straight to ya.a_2.a.
 */
object ResultMapper : (g9.c_2) -> Any? {
    override fun invoke(p: g9.c_2): Any? = ya.a_2.a(p)
}
