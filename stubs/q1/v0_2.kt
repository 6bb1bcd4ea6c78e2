// Stands in for androidx.core's internal WindowInsetsControllerCompat.Impl20/23/26 (before API 30) under its
// obfuscated name q1.v0_2. Hands on to the public WindowInsetsControllerCompat of the window.
package q1

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowCompat

class v0_2(private val window: Window, private val keyboardController: SoftwareKeyboardControllerCompat) : Tc.j_2() {
    override fun R(isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    override fun Q(isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isLight
    }
}
