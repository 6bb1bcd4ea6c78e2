package app.util

/**
 * Parameter checks of enum values kept as ints (0 stands for null, 1.. for the entries in order).
 */
object HashHelper {
    /** Throws, as Kotlin's non-null parameter check does, when [value] is 0 (null). */
    @JvmStatic
    fun checkParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
