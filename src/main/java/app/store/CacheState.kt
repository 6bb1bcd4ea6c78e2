package app.store

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * A saveable-state holder's state: the values saved for keys not shown now ([savedValues]) and
 * the registries of the keys shown now ([entries]), each saved again on the next save.
 */
class CacheState(val savedValues: Map<Any?, Any?>) {
    val entries: MutableMap<Any?, RegistryEntry> = mutableMapOf()
}

/** The registry of one key; [shouldSave] turns false when the key's state is removed. */
class RegistryEntry(val key: Any?, val store: SaveableStateRegistry) {
    var shouldSave = true
}

/** What the registry holds now, by key. */
fun SaveableStateRegistry.snapshot(): Map<String, List<Any?>> = performSave()
