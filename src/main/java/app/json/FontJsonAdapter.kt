/*
 * Encodes a resource Font as a single "resId|weight|style" string and parses it back. Any other
 * JSON token reads as a fixed resource font, and any other kind of Font cannot be written.
 */
package app.json

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import app.logging.Logger
import app.text.splitInThree
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.koin.core.component.KoinComponent

internal class FontJsonAdapter(private val logger: Logger) : TypeAdapter<Font>(), KoinComponent {
    override fun read(jsonReader: JsonReader): Font {
        return when (val token = jsonReader.peek()) {
            JsonToken.STRING -> {
                // For example, "123|700|Italic" gives resource 123, weight 700 and italic style.
                // Any third part other than "Italic" means normal style, and a non-numeric first
                // or second part throws NumberFormatException.
                val data = jsonReader.nextString().splitInThree("|")
                Font(
                    data.first.toInt(),
                    FontWeight(data.second.toInt()),
                    FontStyle(if (data.third == "Italic") 1 else 0)
                )
            }
            else -> {
                logger.e("Unable to read Font", "token" to token)
                // A non-string token is logged and replaced with a fixed resource font.
                return Font(2131230722)
            }
        }
    }

    override fun write(out: JsonWriter, value: Font) = writeFont(out, value)

    fun writeFont(out: JsonWriter, value: Font) {
        when (value) {
            is ResourceFont -> {
                val weight = value.weight.weight
                // The style's text form must read exactly "Italic" for italic fonts to survive the
                // round trip, because read checks for that word.
                val fontStyle = value.style.toString()
                out.value("${value.resId}|$weight|$fontStyle")
            }
            else -> error("Unknown Font! $value ${value.javaClass}")
        }
    }
}
