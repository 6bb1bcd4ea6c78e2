/*
 * Checks ShapeJsonAdapter, which reads a RoundedCornerShape from a JSON object of four corner
 * values in dp and writes it back. Its ErrorLogger uses a writer that records each message, so
 * each test can tell whether parsing complained.
 */
package app.json

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.logging.ErrorLogger
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** Theme shapes are read from and written to JSON corner by corner. */
class ShapeJsonAdapterTest {
    private val logged = mutableListOf<String>()
    private val writer = object : LogWriter() {
        override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) { logged += message }
    }
    private val gson = GsonBuilder()
        .registerTypeAdapter(RoundedCornerShape::class.java, ShapeJsonAdapter(ErrorLogger(Logger(StaticConfig(logWriterList = listOf(writer)), "t"))))
        .create()

    @Test
    fun cornersReadAsDpAndWriteBackAsReadableText() {
        // Corners may be numbers or numeric strings: 8 and "4.0" both become dp sizes.
        val shape = gson.fromJson("""{"topStart":8,"topEnd":"4.0","bottomEnd":0,"bottomStart":2}""", RoundedCornerShape::class.java)

        assertEquals(RoundedCornerShape(CornerSize(8.dp), CornerSize(4.dp), CornerSize(0.dp), CornerSize(2.dp)), shape)
        // Writing and then reading gives an equal shape, and corners in the expected order log
        // nothing.
        assertEquals(shape, gson.fromJson(gson.toJson(shape, RoundedCornerShape::class.java), RoundedCornerShape::class.java))
        assertEquals(emptyList<String>(), logged)
    }

    @Test
    fun cornersOutOfOrderAreLoggedAndTakenByPosition() {
        // topEnd comes first here, so values are taken by position, not by name: 1 becomes
        // topStart and 2 becomes topEnd, while bottomEnd and bottomStart line up.
        val shape = gson.fromJson("""{"topEnd":1,"topStart":2,"bottomEnd":3,"bottomStart":4}""", RoundedCornerShape::class.java)

        assertEquals(RoundedCornerShape(CornerSize(1.dp), CornerSize(2.dp), CornerSize(3.dp), CornerSize(4.dp)), shape)
        // Only the two misplaced names produce a message; the two that match log nothing.
        assertEquals(2, logged.count { it.startsWith("Parsing Theme: Name ") })
    }
}
