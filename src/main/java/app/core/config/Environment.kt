package app.core.config

/**
 * The backend environment the app talks to. Its base URL is a setting, not a constant: the
 * system property `bstl.backend.<name>` (e.g. bstl.backend.production), else `bstl.backend`.
 */
enum class Environment {
    PRODUCTION;

    val baseUrl: String
        get() = System.getProperty("bstl.backend." + name.lowercase())
            ?: System.getProperty("bstl.backend")
            ?: error("No backend URL set for $name (system property bstl.backend)")
}
