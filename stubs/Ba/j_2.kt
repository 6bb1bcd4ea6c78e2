// Stands in for an R8-merged holder of Datadog's RUM model: x = the action part's fromJson (kept as its JSON).
package Ba

import c4.RumPart
import com.google.gson.JsonObject

object j_2 {
    @JvmStatic fun x(json: JsonObject): RumPart = RumPart(json)
}
