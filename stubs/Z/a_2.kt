// Stands in for the R8-relocated static fields of androidx.compose.ui.Alignment.Companion (a TopStart,
// b TopCenter, e Center, B Top, C CenterVertically, E Start, F CenterHorizontally).
package Z

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val B: Alignment.Vertical = Alignment.Top
    @JvmField val C: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val E: Alignment.Horizontal = Alignment.Start
    @JvmField val F: Alignment.Horizontal = Alignment.CenterHorizontally
}
