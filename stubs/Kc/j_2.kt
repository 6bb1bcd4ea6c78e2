// Stands in for an R8-merged holder of Datadog's RUM model: o = the crash part's fromJson (kept as its JSON).
package Kc

import c4.RumPart
import com.google.gson.JsonObject

object j_2 {
    @JvmStatic fun o(json: JsonObject): RumPart = RumPart(json)
}
