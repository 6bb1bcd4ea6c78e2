package app.util

/**
 * The compiled form's null check of a parameter whose enum was unboxed to an int (1 + ordinal, 0 for null):
 * 0 throws as a null non-null parameter does.
 */
object HashHelper {
    fun checkParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
