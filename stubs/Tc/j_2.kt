// Stands in for the R8-merged class Tc.j_2 as androidx.core's WindowInsetsControllerCompat.Impl (the base of its
// per-API implementations): R sets light status-bar icons, Q light navigation-bar icons.
package Tc

abstract class j_2 {
    abstract fun R(isLight: Boolean)

    abstract fun Q(isLight: Boolean)

    companion object {
        /** The RUM view's error part's fromJson (Datadog model, merged here by R8), kept as its JSON. */
        @JvmStatic fun A(json: com.google.gson.JsonObject): c4.RumPart = c4.RumPart(json)
    }
}
