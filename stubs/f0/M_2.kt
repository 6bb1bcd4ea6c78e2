// Stands in for the constructor of androidx.compose.ui.graphics.SolidColor in its JVM form (color packed as Long).
package f0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun M_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
