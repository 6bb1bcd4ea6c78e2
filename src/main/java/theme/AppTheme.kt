package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The server's theme: its colors, typography and shapes, each kept as the JSON text that the
 * theme store parses with the app's Gson adapters (null when the part is missing).
 */
data class AppTheme(
    val colors: String?,
    val typography: String?,
    val shapes: String?,
)

/**
 * Reads the theme object as raw JSON and keeps each part's text.
 */
object AppThemeSerializer : KSerializer<AppTheme> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): AppTheme {
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        fun part(name: String) = json[name]?.takeIf { it !is JsonNull }?.toString()
        return AppTheme(part("colors"), part("typography"), part("shapes"))
    }

    override fun serialize(encoder: Encoder, value: AppTheme) {
        val json = (encoder as JsonEncoder).json
        fun part(text: String?): JsonElement = text?.let { json.parseToJsonElement(it) } ?: JsonNull
        encoder.encodeJsonElement(
            JsonObject(
                mapOf("colors" to part(value.colors), "typography" to part(value.typography), "shapes" to part(value.shapes))
            )
        )
    }
}
