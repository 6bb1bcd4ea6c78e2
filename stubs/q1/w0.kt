// Stands in for androidx.core's internal WindowInsetsControllerCompat.Impl30 under its obfuscated name q1.w0: built
// from the window's insets controller; h is the window. Hands on to the public WindowInsetsControllerCompat.
package q1

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class w0(private val insetsController: WindowInsetsController?, private val keyboardController: SoftwareKeyboardControllerCompat) : Tc.j_2() {
    @JvmField
    var h: Window? = null

    private fun compat(): WindowInsetsControllerCompat =
        h?.let { WindowCompat.getInsetsController(it, it.decorView) }
            ?: WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController!!)

    override fun R(isLight: Boolean) {
        compat().isAppearanceLightStatusBars = isLight
    }

    override fun Q(isLight: Boolean) {
        compat().isAppearanceLightNavigationBars = isLight
    }
}
