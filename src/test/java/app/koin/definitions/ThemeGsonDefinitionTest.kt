/*
 * Checks that the Gson built by KoinDefinitions with argument 29 reads a RoundedCornerShape
 * through the shape adapter resolved from Koin, and still writes plain maps and lists. The test
 * starts its own Koin context holding the theme adapters and what they need, resolves Gson, then
 * asserts on one parse and one serialisation. tearDown stops the context so the next test starts
 * with none.
 */
package app.koin.definitions

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.json.FontFamilyJsonAdapter
import app.json.FontJsonAdapter
import app.json.FontSizeJsonAdapter
import app.json.FontWeightJsonAdapter
import app.json.ShapeJsonAdapter
import app.logging.ErrorLogger
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

// The app's Gson (KoinDefinitions' else branch) is built with the theme adapters taken from Koin.
class ThemeGsonDefinitionTest {
    @After
    fun tearDown() {
        // Runs after every test, including a failed one, so a context started by the test never
        // leaks into the next.
        stopKoin()
    }

    @Test
    fun theAppGsonReadsThemeShapesWithTheRegisteredAdapter() {
        // Koin refuses to start while a global context is already running, so any context left by
        // earlier code is stopped first.
        stopKoin()
        // startKoin returns the KoinApplication, and its koin property is the container the test
        // resolves from directly.
        val koin = startKoin {
            modules(module {
                single { ErrorLogger() }
                // The shape, font and font-family adapters take their constructor arguments from
                // this same module through get(), so removing a single here would make resolving
                // it fail.
                single { ShapeJsonAdapter(get()) }
                single { FontSizeJsonAdapter() }
                single { FontJsonAdapter(get()) }
                single { FontFamilyJsonAdapter(get(), get()) }
                single { FontWeightJsonAdapter() }
                // The Gson single is resolved lazily on the first get, after all of the adapter
                // singles above are declared.
                single<Gson>(definition = KoinDefinitions(29))
            })
        }.koin

        val gson = koin.get<Gson>()
        // Each corner number is read as dp: topStart 8, topEnd 4, bottomEnd 0 and bottomStart 2
        // become CornerSize(8.dp), CornerSize(4.dp), CornerSize(0.dp) and CornerSize(2.dp).
        val shape = gson.fromJson("""{"topStart":8,"topEnd":4,"bottomEnd":0,"bottomStart":2}""", RoundedCornerShape::class.java)
        // The expected shape passes the corners in constructor order (topStart, topEnd, bottomEnd,
        // bottomStart), so equality confirms that each JSON key landed on its own corner.
        assertEquals(RoundedCornerShape(CornerSize(8.dp), CornerSize(4.dp), CornerSize(0.dp), CornerSize(2.dp)), shape)
        // Gson's own adapters stay in place behind the registered ones
        assertEquals("""{"a":[1,2]}""", gson.toJson(mapOf("a" to listOf(1, 2))))
    }
}
