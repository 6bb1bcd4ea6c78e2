// Stands in for an R8-merged holder of Datadog's RUM model: C = the connect part's fromJson (kept as its JSON).
package N3

import c4.RumPart
import com.google.gson.JsonObject

object b_2 {
    @JvmStatic fun C(json: JsonObject): RumPart = RumPart(json)
}
