package app.orders

import io.ktor.http.encodeURLPathPart

/** A path under the backend's base URL, built from raw segments. */
class UrlPath(private vararg val segments: String) {
    /** The segments percent-encoded and joined with "/", without a leading slash. */
    fun encoded(): String = segments.joinToString("/") { it.encodeURLPathPart() }
}
