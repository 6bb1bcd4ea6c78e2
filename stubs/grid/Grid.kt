// Stands in for Compose foundation's lazy-grid span internals (GridItemSpan's packed-value constructor and the
// packing of a line span), as R8 renamed them.
package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan

fun ItemSpan(packedValue: Long): GridItemSpan = GridItemSpan(packedValue.toInt())

object SpanPacking {
    @JvmStatic
    fun pack(currentLineSpan: Int): Long = currentLineSpan.toLong()
}

object SpanScope {
    // a span of one cell
    const val DEFAULT: Int = 1
}
