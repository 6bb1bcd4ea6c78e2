package theme

import app.theme.ThemeStore

/** The app's theme source, resolvable by this interface (bound to [ThemeRepositoryImpl]). */
interface ThemeRepository {
    /** Stores the server theme's parts; false when a part fails to parse (that part keeps its old value). */
    suspend fun updateTheme(theme: AppTheme): Boolean
}

/** The theme repository the DI start registers, over the theme stores of colors, typography and shapes. */
class ThemeRepositoryImpl(
    private val colors: ThemeStore,
    private val typography: ThemeStore,
    private val shapes: ThemeStore,
) : ThemeRepository {
    override suspend fun updateTheme(theme: AppTheme): Boolean {
        var stored = true
        // A missing part leaves its store as it is.
        for ((store, part) in listOf(colors to theme.colors, typography to theme.typography, shapes to theme.shapes)) {
            if (part != null && !store.updateTheme(part)) stored = false
        }
        return stored
    }
}
