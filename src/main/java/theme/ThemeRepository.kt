package theme

/** The app's theme source, resolvable by this interface (bound to [ThemeRepositoryImpl]). */
interface ThemeRepository

/** The theme repository the DI start registers. */
class ThemeRepositoryImpl : ThemeRepository
