// Stands in for Compose ui-unit's Density(density, fontScale) factory, as R8 renamed it.
package app.ui.unit

import androidx.compose.ui.unit.Density

fun ScreenDensity(density: Float, fontScale: Float): Density = Density(density, fontScale)
