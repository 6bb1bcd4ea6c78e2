package app.ui.choice

import androidx.compose.ui.graphics.Color
import app.theme2.ExtendedColors

/** The border of a segmented row's segments: the theme's border colour on surfaces. */
val ExtendedColors.borderColor: Color get() = Color(onSurfaceBorder.toULong())
