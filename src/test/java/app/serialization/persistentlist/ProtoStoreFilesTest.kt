/*
 * Runs JourneySerializer inside a real DataStore on temporary files. A missing file reads as the
 * default Journey, and an update is written as plain JSON text. A copy of that file reads back the
 * same value, and non-JSON text surfaces as a CorruptionException with a fixed message.
 */
package app.serialization.persistentlist

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Journey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.File
import java.nio.file.Files

class ProtoStoreFilesTest {
    /**
     * The unchecked cast lets one helper take any T, but it only holds when T is Journey.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> store(file: File, block: suspend (androidx.datastore.core.DataStore<T>) -> Unit) = runBlocking {
        // Each call owns its scope and cancels it in finally, so no store stays active on a file
        // after its block ends.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            block(DataStoreFactory.create(JourneySerializer.INSTANCE as Serializer<T>, scope = scope) { file })
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun journeyIsWrittenAsJsonAndReadBack() {
        val dir = Files.createTempDirectory("store").toFile()
        val file = File(dir, "journey.pb")
        store<Journey>(file) {
            assertEquals(Journey(null, null), it.data.first())
            it.updateData { Journey("p1", "m1") }
        }
        assertEquals("""{"placeId":"p1","menuId":"m1"}""", file.readText())
        // Reading a separate copy shows that the value comes from the file's bytes, not from the
        // first store's memory.
        val copy = file.copyTo(File(dir, "copy.pb"))
        store<Journey>(copy) { assertEquals(Journey("p1", "m1"), it.data.first()) }

        val bad = File(dir, "bad.pb").apply { writeText("not json") }
        val error = assertThrows(CorruptionException::class.java) { store<Journey>(bad) { it.data.first() } }
        assertEquals("Unable to read Journey", error.message)
    }
}
