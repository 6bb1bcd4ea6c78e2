// Stands in for the R8 outline e2.a_2 of vector-icon path code: g starts a path (moveTo, lineTo). Its
// PathBuilder is androidx.compose.ui.graphics.vector.PathBuilder with the members R8 renamed: e curveTo,
// h lineTo, j verticalLineTo, d close, c the rounded-corner arc (radius 2.5 fixed by R8), a the nodes.
package e2

import androidx.compose.ui.graphics.vector.PathNode

object a_2 {
    class PathBuilder {
        private val real = androidx.compose.ui.graphics.vector.PathBuilder()
        val a: List<PathNode> get() = real.nodes

        fun moveTo(x: Float, y: Float) = apply { real.moveTo(x, y) }
        fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { real.curveTo(x1, y1, x2, y2, x3, y3) }
        fun h(x: Float, y: Float) = apply { real.lineTo(x, y) }
        fun j(y: Float) = apply { real.verticalLineTo(y) }
        fun c(x: Float, y: Float) = apply { real.arcTo(2.5f, 2.5f, 0f, false, true, x, y) }
        fun d() = apply { real.close() }
    }

    @JvmStatic
    fun g(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x1, y1).h(x2, y2)
}
