package app.links

import java.net.URI

/**
 * Tells whether a link belongs to the shop: a link on [host] (or one of its subdomains), or one with
 * the app's own [scheme].
 */
class UrlMatcher {
    fun matches(url: String, host: String, scheme: String): Boolean {
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        if (uri.scheme.equals(scheme, ignoreCase = true)) return true
        val linkHost = uri.host?.lowercase() ?: return false
        return (uri.scheme == "https" || uri.scheme == "http") && (linkHost == host || linkHost.endsWith(".$host"))
    }
}
