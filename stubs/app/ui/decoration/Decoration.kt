// Stands in for Compose ui's internal drag-and-drop start (AndroidComposeView.startDrag) as R8 renamed it:
// DecorationRenderer = ComposeDragShadowBuilder (over a packed Size), DecorationDispatcher = AndroidComposeViewStartDragAndDropN.
package app.ui.decoration

import android.view.View
import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

/** The drag shadow: [content] drawn in a box of the packed [size]. */
@Suppress("UNCHECKED_CAST")
internal fun DecorationRenderer(density: Density, size: Long, content: Function1<*, *>): View.DragShadowBuilder =
    ComposeDragShadowBuilder(density, Size(size), content as DrawScope.() -> Unit)

internal object DecorationDispatcher {
    /** Starts a drag of [transferData] (none: no clip, no local state) from [view] with [shadow]. */
    fun dispatch(view: View, transferData: DragAndDropTransferData?, shadow: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(transferData?.clipData, shadow, transferData?.localState, transferData?.flags ?: 0)
}
