package app.store

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.Saver

/** The registry a remembered value is saved in. */
typealias Key = SaveableStateRegistry

/**
 * A remembered saveable value: saved with [source] under [key] in [target] while [entry] is
 * registered; [args] are the inputs it was remembered with.
 */
class StateHolder(
    var source: Saver<Any?, Any>,
    var target: Key,
    var key: String,
    var value: Any?,
    var args: Array<Any?>,
) : SaverScope {
    var entry: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean = target.canBeSaved(value)

    /** Registers the value's provider with the current registry and key. */
    fun reattach() {
        entry = target.registerProvider(key) { with(source) { save(value) } }
    }
}

/** Takes the value's provider out of its registry. */
fun SaveableStateRegistry.Entry.cancel() = unregister()
