// Stands in for the holder of Compose's DisableNonLinearFontScalingInCompose flag (a lazily read boolean);
// off, as in a default build, so non-linear font scaling stays on.
package P0

object h {
    @JvmField val a: Lazy<Boolean> = lazy { false }
}
