// Stands in for the R8 name of androidx.compose.ui.Modifier.Companion: a = the empty Modifier.
package Z

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField val a: Modifier = Modifier
}
