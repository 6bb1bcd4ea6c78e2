// Stands in for an R8-merged holder of Datadog's RUM model: l = the dns part's fromJson, m = an in-foreground
// period's (kept as their JSON).
package a

import c4.RumPart
import com.google.gson.JsonObject

object a_2 {
    @JvmStatic fun l(json: JsonObject): RumPart = RumPart(json)
    @JvmStatic fun m(json: JsonObject): RumPart = RumPart(json)
}
