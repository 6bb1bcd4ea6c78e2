/*
 * Copies a new saver, target, key, value and inputs into a StateHolder, and re-registers its entry
 * only when the target or key changed.
 */
package app.store

import androidx.compose.runtime.saveable.Saver

class StateUpdateAction(
    private val holder: StateHolder,
    private val source: Saver<Any?, Any>,
    private val target: Key,
    private val key: String,
    private val value: Any?,
    private val args: Array<Any?>
)
:()->Unit{
    override fun invoke() {
        var hasChanged = false
        // The target is compared by identity and the key by equality.
        if(holder.target !== target) {
            holder.target = target
            hasChanged = true
        }

        if(holder.key != key) {
            holder.key = key
            hasChanged = true
        }

        holder.source = source
        holder.value = value
        holder.args = args
        holder.entry?.apply {
            // A changed target or key cancels and clears the current entry and then calls
            // reattach; otherwise the entry is kept.
            if(hasChanged) {
                cancel()
                holder.entry = null
                holder.reattach()
            }
        }
    }
}
