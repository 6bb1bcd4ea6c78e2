package wa

import java.util.concurrent.ConcurrentHashMap

class a_2(koin: org.koin.core.Koin) {

    @JvmField
    val a = HashSet<org.koin.core.qualifier.StringQualifier>()

    @JvmField
    val b = org.koin.core.scope.Scope(c, "_root_", true, koin)

    init {
        a += c
        // The map is filled with the root scope but not kept.
        ConcurrentHashMap<String, org.koin.core.scope.Scope>().apply {
            put("_root_", b)
        }
    }

    companion object {
        @JvmField
        val c = org.koin.core.qualifier.StringQualifier("_root_")
    }
}
