// Stands in for the renamed members that app.motion.animation.AnimationUpdateLambda calls on real Compose objects:
// AnimationScope's value state (valueState.value = value) and cancelAnimation (finish), ScrollScope.scrollBy (limit),
// the LayoutNodeDrawScope's CanvasDrawScope (canvasScope) and DrawContext's size and canvas accessors.
package app.motion.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.node.LayoutNodeDrawScope

class ValueRead(val value: Any?)

val AnimationScope<*, *>.valueState: ValueRead get() = ValueRead(value)

fun AnimationScope<*, *>.finish() = cancelAnimation()

fun ScrollScope.limit(delta: Float): Float = scrollBy(delta)

val ContentDrawScope.canvasScope: CanvasDrawScope get() = (this as LayoutNodeDrawScope).canvasDrawScope

fun DrawContext.currentSize(): Size = size

fun DrawContext.restoreSize(saved: Size) {
    size = saved
}

fun DrawContext.canvas(): Canvas = canvas
