package app.util

/** Argument checks used by the project's data classes and its Java callers. */
object HashHelper {
    /** Throws when [value], the parameter called [name], is null. */
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {
        requireNotNull(value) { "Parameter $name must not be null" }
    }

    /**
     * The null check of a parameter whose enum is passed as an int (1 + ordinal, 0 for null):
     * 0 throws as a null non-null parameter does.
     */
    @JvmStatic
    fun checkParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
