// Stands in for the R8-merged class Tc.j_2 as androidx.core's WindowInsetsControllerCompat.Impl (the base of its
// per-API implementations): R sets light status-bar icons, Q light navigation-bar icons.
package Tc

abstract class j_2 {
    abstract fun R(isLight: Boolean)

    abstract fun Q(isLight: Boolean)
}
