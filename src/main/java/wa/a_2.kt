package wa

import java.util.concurrent.ConcurrentHashMap

class a_2(koin: ma.a_2) {

    @JvmField
    val a = HashSet<va.a_2>()

    @JvmField
    val b = xa.a_2(c, koin)

    init {
        a += c
        // The map is filled with the root scope but not kept.
        ConcurrentHashMap<String, xa.a_2>().apply {
            put("_root_", b)
        }
    }

    companion object {
        @JvmField
        val c = va.a_2("_root_")
    }
}
