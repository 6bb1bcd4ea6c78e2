// Stands in for androidx.compose.ui.geometry.Offset's companion (renamed): ORIGIN is Offset.Zero.
package app.geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    val ORIGIN: Offset = Offset.Zero
}
