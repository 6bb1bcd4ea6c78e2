/*
 * Writes a font weight as a quoted number and reads it with nextInt, which Gson also parses from a
 * numeric string, so 700 round-trips.
 */
package app.json

import androidx.compose.ui.text.font.FontWeight
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.koin.core.component.KoinComponent

internal class FontWeightJsonAdapter : TypeAdapter<FontWeight>(), KoinComponent {
    override fun read(jsonReader: JsonReader): FontWeight = FontWeight(jsonReader.nextInt())

    override fun write(out: JsonWriter, value: FontWeight) {
        out.value(value.weight.toString())
    }
}
