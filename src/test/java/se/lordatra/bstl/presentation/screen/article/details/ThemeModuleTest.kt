/*
 * Builds a Koin container from ContextModule, a logger and JSON parser, and the article module. It
 * takes the CasperColors ThemeStore from it and reads the "Casper" ThemeConfig DataStore directly.
 * This checks that a valid theme is written under the "colors" key and that a rejected one leaves
 * the stored value as it was.
 */
package se.lordatra.bstl.presentation.screen.article.details

import app.di.ContextModule
import app.json.JsonParser
import app.logging.ErrorLogger
import app.theme.ThemeStore
import com.google.gson.Gson
import config.ThemeConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The article module's theme stores (ArticleDetailsDispatcher kind 8) keep the server's theme JSON in the "Casper" DataStore. */
@RunWith(RobolectricTestRunner::class)
class ThemeModuleTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun colorsAreStoredAndBadJsonKeepsTheOldValue() = runBlocking {
        // Any Koin left running by another test would make startKoin fail, so it is stopped first.
        stopKoin()
        val koin = startKoin {
            // ContextModule and ArticleDetailsDispatcher fill an empty Koin Module when invoked,
            // and the result is registered like a module built with the DSL.
            modules(
                Module().also { ContextModule(RuntimeEnvironment.getApplication(), 1).invoke(it) },
                module {
                    single { ErrorLogger() }
                    single { JsonParser(Gson()) }
                },
                Module().also { ArticleDetailsDispatcher(8).invoke(it) },
            )
        }.koin
        val colors = koin.get<ThemeStore>(named("CasperColors"))
        // Reads the current DataStore contents and takes the value under the "colors" key.
        // single() throws unless exactly one such entry exists.
        val stored = suspend { koin.get<ThemeConfig>(named("Casper")).data.first().asMap().entries.single { it.key.name == "colors" }.value }

        // Valid theme JSON is accepted (true), and its number then appears in the stored value.
        assertTrue(colors.updateTheme("""{"textPrimary":4278190080}"""))
        val saved = stored()
        assertTrue("4278190080" in saved.toString())
        // Text that does not parse is rejected with false, and the stored value is compared to the
        // earlier one, unchanged.
        assertFalse(colors.updateTheme("not a theme"))
        assertEquals(saved, stored())
    }
}
