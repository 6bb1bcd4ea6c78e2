// Stands in for the R8-renamed androidx.compose.ui.graphics.vector.ImageVector.Builder in its JVM form: the
// $default constructor (sizes as Float dp, tint packed as Long, mask), a addGroup, d clearGroup, c build,
// b addPath in its $default shape (fill type, cap and join unboxed to ints, brushes for fill and stroke).
package j0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

class d(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = ImageVector.Builder(
        name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 0x40 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        mask and 0x80 == 0 && autoMirror,
    )

    fun a(
        name: String, rotate: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float,
        translationX: Float, translationY: Float, clipPathData: List<PathNode>,
    ) = real.addGroup(name, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData)

    fun d() = real.clearGroup()

    fun c(): ImageVector = real.build()

    companion object {
        @JvmStatic
        fun b(
            builder: d, pathData: List<PathNode>, fillType: Int, fill: Brush?, fillAlpha: Float, stroke: Brush?,
            strokeAlpha: Float, strokeWidth: Float, strokeCap: Int, strokeJoin: Int, strokeMiter: Float,
        ) {
            builder.real.addPath(
                pathData, if (fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd, "", fill, fillAlpha, stroke,
                strokeAlpha, strokeWidth, listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
                listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[strokeJoin], strokeMiter,
            )
        }
    }
}
