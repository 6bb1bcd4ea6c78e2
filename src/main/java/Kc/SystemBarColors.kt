package Kc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import app.theme2.SystemBarsStyleAction

/**
 * Colours the status and navigation bars, with dark icons on light colours.
 */
@Composable
fun SystemBarColors(statusBarColor: Color, navigationBarColor: Color) {
    val view = LocalView.current
    val action = SystemBarsStyleAction(view, navigationBarColor.value.toLong(), statusBarColor.value.toLong(), statusBarColor.luminance() > 0.5f)
    SideEffect { action() }
}
