// Stands in for the R8-renamed androidx.compose.foundation.layout.BoxScopeInstance: a is the instance,
// a(modifier, alignment) is BoxScope.align.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    @JvmField
    val a: b_2 = this

    @JvmStatic
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
}
