/*
 * Stores a text size as its bare number inside a JSON string. Reading always yields sp, so a size
 * in any other unit comes back as sp.
 */
package app.json

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.koin.core.component.KoinComponent

internal class FontSizeJsonAdapter : TypeAdapter<TextUnit>(), KoinComponent {
    override fun read(jsonReader: JsonReader): TextUnit =
        jsonReader.nextString()!!.toFloat().sp

    override fun write(out: JsonWriter, value: TextUnit) {
        out.value(value.value.toString())
    }
}
