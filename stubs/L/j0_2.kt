// Stands in for the field reads of androidx.compose.material3.ColorScheme in its JVM form: each member takes
// the ColorScheme and returns the named color packed as Long (the getters' JVM names are mangled).
package L

import androidx.compose.material3.ColorScheme

object j0_2 {
    private fun Any?.scheme() = this as ColorScheme

    @JvmStatic fun j(scheme: Any?): Long = scheme.scheme().tertiary.value.toLong()
    @JvmStatic fun k(scheme: Any?): Long = scheme.scheme().onTertiary.value.toLong()
    @JvmStatic fun l(scheme: Any?): Long = scheme.scheme().tertiaryContainer.value.toLong()
    @JvmStatic fun m(scheme: Any?): Long = scheme.scheme().onTertiaryContainer.value.toLong()
    @JvmStatic fun n(scheme: Any?): Long = scheme.scheme().background.value.toLong()
    @JvmStatic fun o(scheme: Any?): Long = scheme.scheme().onBackground.value.toLong()
    @JvmStatic fun p(scheme: Any?): Long = scheme.scheme().surface.value.toLong()
    @JvmStatic fun q(scheme: Any?): Long = scheme.scheme().onSurface.value.toLong()
    @JvmStatic fun w(scheme: Any?): Long = scheme.scheme().error.value.toLong()
}
