package app.json

import com.google.gson.Gson

/**
 * Parses theme JSON with the app's Gson (and its theme adapters).
 */
class JsonParser(private val gson: Gson) {
    /**
     * Reads [value] (JSON text) as [type] and gives it back as normalized JSON text, the form the
     * theme DataStore keeps; throws when it is not valid JSON of that type.
     */
    fun parse(type: Class<*>, value: Any): String = gson.toJson(gson.fromJson(value.toString(), type) ?: error("No $type in $value"))
}
