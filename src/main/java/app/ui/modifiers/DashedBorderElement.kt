/*
 * Draws a dashed stroke around a shape's outline on top of the content it modifies, with all
 * lengths given in dp and converted to pixels at draw time.
 */
package app.ui.modifiers

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A dashed outline of [shape], [width] wide, [dash] on and [gap] off, drawn over the content. */
data class DashedBorderElement(val shape: Shape, val width: Dp, val dash: Dp, val gap: Dp, val brush: SolidColor) : DrawModifier {
    override fun ContentDrawScope.draw() {
        // Content is drawn first so the dashes land over it; leaving out this call would draw only
        // the border.
        drawContent()
        val effect = PathEffect.dashPathEffect(floatArrayOf(dash.toPx(), gap.toPx()))
        drawOutline(shape.createOutline(size, layoutDirection, this), brush, style = Stroke(width.toPx(), pathEffect = effect))
    }
}
