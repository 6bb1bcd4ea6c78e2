/*
 * Routes a single-argument call to one of several fixed actions, chosen by the integer kind given
 * at construction. Kinds 0 to 7 pass a cast argument to preview helpers. Kinds 8 to 10 add Koin
 * singleton definitions to the passed Module. Kinds 11 and 12 only check that the argument is a
 * String, and the rest return a changed copy of a ScreenState. The argument's runtime type must
 * match what the chosen kind casts to, or the call throws ClassCastException.
 */
package se.lordatra.bstl.presentation.screen.article.details

import com.google.gson.Gson
import config.ThemeConfig
import app.koin.definitions.ThemeDefinitions
import app.json.FontFamilyJsonAdapter
import app.json.FontJsonAdapter
import app.json.FontSizeJsonAdapter
import app.json.FontWeightJsonAdapter
import app.json.ShapeJsonAdapter
import modules.ModuleDefinitions
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import state.ScreenState
import theme.ThemeRepository
import theme.ThemeRepositoryImpl
import app.theme.ThemeStore

class ArticleDetailsDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // kind is fixed for each instance, so one instance always takes the same branch; any kind
        // outside 0 to 16 falls to the else branch and acts like 16.
        return when (kind) {
            0 -> BottomBarBannerPreview.unitFor(arg as Int)
            1 -> BottomBarEditPreview.unitFor(arg as Int)
            2 -> AllergyInfoPreview.ignoreText(arg as String)
            3 -> AllergyInfoPreview.ignoreLabel(arg as String)
            4 -> ArticleDetailsContentPreview.ignoreText(arg as String)
            5 -> ArticleDetailsQuantityPreview.ignoreText(arg as String)
            6 -> ArticleDetailsEditArticlePreview.ignoreText(arg as String)
            7 -> ArticleDetailsBannerPreview.ignoreText(arg as String)
            8 -> {
                val module = arg as Module
                // Four named singletons go into the module; the string qualifiers must match the
                // names used wherever these are resolved, or Koin lookup by name will not find
                // them.
                module.single<ThemeStore>(named("CasperColors"), definition = ModuleDefinitions(25))
                module.single<ThemeStore>(named("CasperTypography"), definition = ModuleDefinitions(26))
                module.single<ThemeStore>(named("CasperShapes"), definition = ModuleDefinitions(27))
                module.single<ThemeConfig>(named("Casper"), definition = ModuleDefinitions(28))
                Unit
            }
            9 -> {
                val module = arg as Module
                // bind makes the same singleton resolvable as ThemeRepository, not only as
                // ThemeRepositoryImpl.
                module.single<ThemeRepositoryImpl>(definition = ThemeDefinitions(2, 15)) bind ThemeRepository::class
                Unit
            }
            10 -> {
                val module = arg as Module
                module.single<ShapeJsonAdapter>(definition = ThemeDefinitions(2, 16))
                module.single<FontSizeJsonAdapter>(definition = ThemeDefinitions(2, 17))
                module.single<FontFamilyJsonAdapter>(definition = ThemeDefinitions(2, 18))
                module.single<FontJsonAdapter>(definition = ThemeDefinitions(2, 19))
                module.single<FontWeightJsonAdapter>(definition = ThemeDefinitions(2, 20))
                module.single<Gson>(definition = ModuleDefinitions(29))
                Unit
            }
            11 -> {
                // The cast result is discarded; the only effect is a ClassCastException when arg
                // is not a String.
                arg as String
                Unit
            }
            12 -> {
                arg as String
                Unit
            }
            // Kinds 13 to 16 build a new ScreenState with copy and leave the passed one untouched;
            // 13 starts loading and closes any dialog, and 15 starts loading and clears the error.
            13 -> (arg as ScreenState).copy(isLoading = true, dialog = null)
            14 -> (arg as ScreenState).copy(dialog = null)
            15 -> (arg as ScreenState).copy(isLoading = true, error = null)
            16 -> (arg as ScreenState).copy(isLoading = false)
            else -> (arg as ScreenState).copy(isLoading = false)
        }
    }
}
