/*
 * Builds the theme module's objects for Koin by index, 15 to 20; other indices throw. The
 * repository takes three theme stores chosen by name qualifier. The Gson adapters take any
 * dependencies from the scope by type. The result is cast to T without a check.
 */
package app.koin.definitions

import app.json.FontFamilyJsonAdapter
import app.json.FontJsonAdapter
import app.json.FontSizeJsonAdapter
import app.json.FontWeightJsonAdapter
import app.json.ShapeJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import theme.ThemeRepositoryImpl

/**
 * The theme module's definitions (ArticleDetailsDispatcher kinds 9 and 10), by [index]: 15 the theme
 * repository over the three theme stores, 16 to 20 the Gson theme adapters.
 */
class ThemeDefinitions<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    /**
     * Unchecked cast; a mismatch between index and registered type appears only where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = with(scope) {
        // Indices start at 15, so 0 to 14 are not handled here and throw.
        when (index) {
            // Each get uses a name qualifier, so the colors, typography and shapes stores must be
            // registered under exactly these names.
            15 -> ThemeRepositoryImpl(get(named("CasperColors")), get(named("CasperTypography")), get(named("CasperShapes")))
            16 -> ShapeJsonAdapter(get())
            17 -> FontSizeJsonAdapter()
            // FontFamilyJsonAdapter needs two dependencies from the scope, resolved in constructor
            // order by type.
            18 -> FontFamilyJsonAdapter(get(), get())
            19 -> FontJsonAdapter(get())
            20 -> FontWeightJsonAdapter()
            else -> throw IllegalArgumentException("No theme definition $index")
        }
    } as T
}
