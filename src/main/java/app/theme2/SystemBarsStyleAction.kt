/*
 * Applies a status-bar colour, a navigation-bar colour and an icon flag to the window of the
 * Activity that hosts a view, run as a no-argument function. Colours arrive as packed Compose
 * colour bits and become ARGB ints. The icon flag then goes to two separately built controllers,
 * each chosen by platform version.
 */
package app.theme2

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.Unit
import androidx.core.view.SoftwareKeyboardControllerCompat
import q1.v0_2
import q1.w0
import Tc.j_2

class SystemBarsStyleAction(
    val view: View,
    val navigationBarColor: Long,
    val statusBarColor: Long,
    val isDarkIcons: Boolean
) : () -> Any {

    override operator fun invoke(): Any {
        // view.context must itself be an Activity; any other context, such as a wrapper, makes the
        // cast throw ClassCastException.
        val window = (view.context as Activity).window

        // The Long holds a Compose Color's packed bits, so it is reread as ULong and converted
        // with toArgb for the platform setter.
        window.navigationBarColor = Color(navigationBarColor.toULong()).toArgb()

        window.statusBarColor = Color(statusBarColor.toULong()).toArgb()

        val keyboardController = SoftwareKeyboardControllerCompat(view)
        val statusBarsController: j_2
        // Window.insetsController exists only from API 30; older versions wrap the window
        // directly, while newer ones also store the window in h.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = w0(window.insetsController, keyboardController)
            statusBarsController = controller
            controller.h = window
        } else {
            statusBarsController = v0_2(window, keyboardController)
        }
        // The second controller gets the same isDarkIcons flag, through Q instead of R.
        statusBarsController.R(isDarkIcons)

        val navigationKeyboardController = SoftwareKeyboardControllerCompat(view)
        val navigationBarsController: j_2
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = w0(window.insetsController, navigationKeyboardController)
            navigationBarsController = controller
            controller.h = window
        } else {
            navigationBarsController = v0_2(window, navigationKeyboardController)
        }
        navigationBarsController.Q(isDarkIcons)

        // Unit satisfies the Any return type of the function type.
        return Unit
    }
}
