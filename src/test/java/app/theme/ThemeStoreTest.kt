/*
 * Registers a logger, a JsonParser over a Gson with font adapters, and a preferences DataStore in
 * Koin. It then checks that updateTheme parses the JSON into ThemeColors before storing it. Valid
 * JSON is stored and returns true, while malformed or mistyped JSON returns false and leaves the
 * stored string as it was.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.json.FontFamilyJsonAdapter
import app.json.FontJsonAdapter
import app.json.JsonParser
import app.logging.ErrorLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import themecolors.ThemeColors

@RunWith(RobolectricTestRunner::class)
class ThemeStoreTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var dataStore: DataStore<Preferences>
    /**
     * The string key is cast to Key<Any> for ThemeStore, and the reads below cast the value back
     * to String.
     */
    @Suppress("UNCHECKED_CAST")
    private val colorsKey = stringPreferencesKey("colors") as Preferences.Key<Any>

    @Before
    fun koin() {
        // Calling newFile and then delete keeps a unique path inside the temporary folder while
        // the store starts with no file on disk.
        dataStore = PreferenceDataStoreFactory.create { folder.newFile("Casper.preferences_pb").also { it.delete() } }
        val logger = ErrorLogger()
        val fontAdapter = FontJsonAdapter(logger)
        // The family adapter is given the same font adapter instance, and both log through one
        // logger.
        val gson = GsonBuilder()
            .registerTypeAdapter(Font::class.java, fontAdapter)
            .registerTypeAdapter(FontFamily::class.java, FontFamilyJsonAdapter(logger, fontAdapter))
            .create()
        stopKoin()
        startKoin {
            modules(module {
                single { logger }
                single { JsonParser(gson) }
                single(named("Casper")) { dataStore }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun updateThemeStoresParsedColorsAndKeepsThemOnBadJson() = runBlocking {
        val store = ThemeStore(ThemeColors::class.java, colorsKey)
        // 4278190335 is 0xFF0000FF written in decimal, so the parsed textPrimary must equal that
        // value.
        assertTrue(store.updateTheme("""{"textPrimary":4278190335}"""))
        val stored = dataStore.data.first()[colorsKey] as String
        // The stored text is reparsed with a plain Gson, so only its values are compared, not its
        // formatting.
        assertEquals(ThemeColors(textPrimary = 0xFF0000FF), Gson().fromJson(stored, ThemeColors::class.java))

        // Truncated JSON and a string where a number belongs both fail, and neither overwrites the
        // earlier value.
        assertFalse(store.updateTheme("""{"textPrimary":"""))
        assertFalse(store.updateTheme("""{"textPrimary":"blue"}"""))
        assertEquals(stored, dataStore.data.first()[colorsKey])
    }
}
