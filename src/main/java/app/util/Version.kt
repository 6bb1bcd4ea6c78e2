package app.util

/**
 * A dotted app version, compared part by part. Everything after the first '-' is dropped and
 * non-numeric parts count as 0: "2.10.x-beta" is [2, 10, 0]. Missing trailing parts count as 0.
 */
class Version(val value: String) : Comparable<Version> {

    val parts: List<Int> = value.split("-")[0].split(".").map { it.toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val c = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
