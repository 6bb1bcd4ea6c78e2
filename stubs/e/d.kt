// Stands in for the R8 outline class of Compose's inline Layout (Row/Column/Box bodies): v sets the
// node's composite key hash, w runs the modifier materializer and opens the content group, y closes
// the groups and nodes of the layout in order (true = a node, false = a group).
package e

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import app.compose.composableAs

object d {
    @JvmStatic
    internal fun v(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    internal fun w(changed: Int, materializer: Any, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int) {
        composableAs<(SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit>(materializer).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun y(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
