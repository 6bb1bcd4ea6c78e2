/*
 * Starts Koin with the journey and offlineMode DataStores from definitions 2 and 3 under named
 * qualifiers, plus the repositories from definitions 5 and 6. It writes through each repository's
 * store and checks both the values read back and the files under filesDir/datastore. As the
 * readText checks show, those files hold JSON text.
 */
package app.koin.definitions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Journey
import model.JourneyRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import repositories.JourneyRepository
import repositories.OfflineModeRepository
import java.io.File

// The journey.pb and offline_mode.pb stores (KoinDefinitions ids 2, 3) behind their repositories (ids 5, 6).
@RunWith(RobolectricTestRunner::class)
class ProtoStoreDefinitionsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun repositoriesWriteTheirProtoStoreFiles() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Any Koin left from another test is stopped before this one starts.
        stopKoin()
        val koin = startKoin {
            androidContext(context)
            modules(module {
                single<DataStore<*>>(named("journey"), definition = KoinDefinitions(2))
                single<DataStore<*>>(named("offlineMode"), definition = KoinDefinitions(3))
                single<JourneyRepository>(definition = KoinDefinitions(5))
                single<OfflineModeRepository>(definition = KoinDefinitions(6))
            })
        }.koin

        // The store is exposed without its element type, hence the unchecked cast and the
        // UNCHECKED_CAST suppression.
        val journey = koin.get<JourneyRepository>().store as DataStore<Journey>
        // An empty store yields a Journey with both fields null.
        assertEquals(Journey(null, null), journey.data.first())
        journey.updateData { Journey("p1", "m1") }
        assertEquals(Journey("p1", "m1"), journey.data.first())
        val dir = File(context.filesDir, "datastore")
        // The written Journey appears in the file as JSON with the field names placeId and menuId.
        assertEquals("""{"placeId":"p1","menuId":"m1"}""", File(dir, "journey.pb").readText())

        val offline = koin.get<OfflineModeRepository>().store as DataStore<JourneyRecord>
        offline.updateData { JourneyRecord(listOf("o1", "o2")) }
        assertEquals(JourneyRecord(listOf("o1", "o2")), offline.data.first())
        // Only checks that the second id was written, not the file's exact layout.
        assertTrue(File(dir, "offline_mode.pb").readText().contains("\"o2\""))
    }
}
