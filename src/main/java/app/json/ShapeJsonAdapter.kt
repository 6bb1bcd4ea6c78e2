/*
 * Serializes a rounded corner shape as an object with four corner entries in a fixed order.
 * Reading expects exactly that order. A name mismatch is only logged through a CallbackFunction
 * with id 0, and the value is still used for the expected corner.
 */
package app.json

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.text.splitAtFirst
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.koin.core.component.KoinComponent

internal class ShapeJsonAdapter(private val logger: Logger) : TypeAdapter<RoundedCornerShape>(), KoinComponent {
    override fun read(jsonReader: JsonReader): RoundedCornerShape {
        jsonReader.beginObject()
        val topStart = jsonReader.readCorner("topStart")
        val topEnd = jsonReader.readCorner("topEnd")
        val bottomEnd = jsonReader.readCorner("bottomEnd")
        val bottomStart = jsonReader.readCorner("bottomStart")
        jsonReader.endObject()
        return RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
    }


    override fun write(out: JsonWriter, value: RoundedCornerShape) {
        out.beginObject()
        out.writeCorner("topStart", value.topStart)
        out.writeCorner("topEnd", value.topEnd)
        out.writeCorner("bottomEnd", value.bottomEnd)
        out.writeCorner("bottomStart", value.bottomStart)
        out.endObject()
    }

    fun JsonReader.readCorner(name: String): CornerSize {
        val function = CallbackFunction(0, logger)
        val jsonName = nextName()
        if (jsonName != name) {
            function.invoke("Parsing Theme: Name $jsonName was not $name")
        }
        // A number is taken as whole dp. A string keeps only the text before its first dot, so
        // "8.5" reads as 8 dp.
        return when (peek()) {
            JsonToken.NUMBER -> CornerSize(nextInt().dp)
            else -> {
                val valueName = nextString()
                CornerSize(valueName.splitAtFirst(".", false).first.toInt().dp)
            }
        }
    }

    fun JsonWriter.writeCorner(name: String, corner: CornerSize) {
        this.name(name)
        // Keeps the text after the first " = " in the corner's string form and drops a trailing
        // ".dp)", which leaves the numeric string that readCorner parses.
        value(corner.toString().splitAtFirst(" = ", false).second.removeSuffix(".dp)"))
    }
}
