// Stands in for an R8-merged holder of Gson's JsonParser: H = parseString.
package yc

import com.google.gson.JsonElement
import com.google.gson.JsonParser

object b_2 {
    @JvmStatic
    fun H(json: String): JsonElement = JsonParser.parseString(json)
}
