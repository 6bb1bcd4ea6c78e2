/*
 * For kind 0, merges live cache entries into a copy of the saved values. Any other kind passes the
 * value through unchanged, and the source holder is never read.
 */
package app.store

/** Kind 0 merges the entries of a [CacheState] into its saved values, other kinds return the value unchanged. */
class CacheMergeFunction(
    private val kind: Int
) : (StateHolder, Any?) -> Any? {
    companion object {
        @JvmField
        val MERGE_MAPS = CacheMergeFunction(0)
        @JvmField
        val KEEP_VALUE = CacheMergeFunction(1)
    }

    override fun invoke(source: StateHolder, value: Any?): Any? = when (kind) {
        0 -> {
            val state = value as CacheState
            // The copy leaves the saved map untouched and keeps keys that have no live entry.
            val mergedMap = state.savedValues.toMutableMap()

            state.entries.values.forEach { element ->
                if (element.shouldSave) {
                    val newValue = element.store.snapshot()
                    // An empty snapshot deletes the key instead of storing an empty value, and
                    // entries with shouldSave false keep whatever was saved.
                    if (newValue.isEmpty()) {
                        mergedMap.remove(element.key)
                    } else {
                        mergedMap[element.key] = newValue
                    }
                }
            }

            // A merge that leaves no keys returns null instead of an empty map.
            if (mergedMap.isEmpty()) {
                null
            } else {
                mergedMap
            }
        }
        else -> value
    }
}
