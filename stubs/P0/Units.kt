// Stand in for R8 names of androidx.compose.ui.unit: l_2 LayoutDirection, e_2 a boxed Dp (a = value), a_2 the
// static getters of Constraints (g maxHeight, h maxWidth, i minHeight, j minWidth of a packed value).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.ui.unit.Constraints

typealias l_2 = androidx.compose.ui.unit.LayoutDirection

class e_2(@JvmField val a: Float)

object a_2 {
    @JvmStatic fun g(packed: Long): Int = Constraints(packed).maxHeight
    @JvmStatic fun h(packed: Long): Int = Constraints(packed).maxWidth
    @JvmStatic fun i(packed: Long): Int = Constraints(packed).minHeight
    @JvmStatic fun j(packed: Long): Int = Constraints(packed).minWidth
}
