// Stands in for an R8-merged holder of Datadog's RUM model: o = the redirect part's fromJson (kept as its JSON).
package n0

import c4.RumPart
import com.google.gson.JsonObject

object c_2 {
    @JvmStatic fun o(json: JsonObject): RumPart = RumPart(json)
}
