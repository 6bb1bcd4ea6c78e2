/*
 * Converts Compose font families to and from Gson JSON. A generic family is written as its name
 * and read back by that name. A font list is written as an array whose entries FontJsonAdapter
 * encodes. Any other family is logged and written as a string that reads back as
 * FontFamily.Default. Reading peeks at the token type first to pick among these forms.
 */
package app.json

import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.GenericFontFamily
import app.logging.Logger
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.koin.core.component.KoinComponent

internal class FontFamilyJsonAdapter(
    private val logger: Logger,
    private val fontAdapter: FontJsonAdapter
) : TypeAdapter<FontFamily>(), KoinComponent {
    override fun read(jsonReader: JsonReader): FontFamily {
        return when (val token = jsonReader.peek()) {
            // Unknown names map to FontFamily.Default, and that includes the "Default" and
            // "FontFamily.Default" strings that write produces.
            JsonToken.STRING -> when (jsonReader.nextString()) {
                "serif" -> FontFamily.Serif
                "sans-serif" -> FontFamily.SansSerif
                "cursive" -> FontFamily.Cursive
                "monospace" -> FontFamily.Monospace
                else -> FontFamily.Default
            }
            JsonToken.BEGIN_ARRAY -> {
                val fonts = mutableListOf<Font>()
                var next = jsonReader.peek()
                // The token peeked above has not been consumed yet, so the first pass opens that
                // same array. Each string inside it is one encoded Font, so an array of two
                // strings yields a family of two fonts.
                while (next == JsonToken.BEGIN_ARRAY) {
                    jsonReader.beginArray()
                    var font = jsonReader.peek()
                    // Reading stops at the first non-string token, and endArray then expects the
                    // array to close at that point.
                    while (font == JsonToken.STRING) {
                        fonts.add(fontAdapter.read(jsonReader))
                        font = jsonReader.peek()
                    }
                    jsonReader.endArray()
                    next = jsonReader.peek()
                }
                FontFamily(fonts)
            }
            else -> {
                // Any other token is logged and yields FontFamily.Default.
                logger.e("Unable to read FontFamily", "token" to token)
                FontFamily.Default
            }
        }
    }

    override fun write(out: JsonWriter, value: FontFamily) {
        when (value) {
            is GenericFontFamily -> out.value(value.name)
            is DefaultFontFamily -> out.value("Default")
            is FontListFontFamily -> {
                out.beginArray()
                // Each font goes through writeFont, which throws for any font that is not a
                // resource font.
                value.fonts.forEach {
                    fontAdapter.writeFont(out, it)
                }
                out.endArray()
            }
            else -> {
                logger.e(
                    "Tried to write unknown FontFamily to json",
                    "fontFamily" to value
                )
                out.value("FontFamily.Default")
            }
        }
    }
}
