package app.util

/** Argument checks used by the project's data classes. */
object HashHelper {
    /** Throws when [value], the parameter called [name], is null. */
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {
        requireNotNull(value) { "Parameter $name must not be null" }
    }
}
