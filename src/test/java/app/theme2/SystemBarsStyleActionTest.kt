/*
 * Runs SystemBarsStyleAction on a view inside a real Robolectric activity and reads the window
 * back. The first color goes to the navigation bar, the second to the status bar, and true turns
 * on light appearance for both bars, which means dark icons. A view built on the application
 * context makes the action throw ClassCastException.
 */
package app.theme2

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemBarsStyleActionTest {
    @Test
    fun setsBothBarColorsAndDarkIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        // Colors are passed as their packed Compose value converted to Long, and the window must
        // end up with the matching ARGB int.
        SystemBarsStyleAction(view, Color.Red.value.toLong(), Color.Blue.value.toLong(), true).invoke()
        assertEquals(Color.Red.toArgb(), activity.window.navigationBarColor)
        assertEquals(Color.Blue.toArgb(), activity.window.statusBarColor)
        val controller = WindowCompat.getInsetsController(activity.window, view)
        assertTrue(controller.isAppearanceLightStatusBars && controller.isAppearanceLightNavigationBars)
    }

    @Test
    fun aViewOutsideAnActivityFailsTheCast() {
        // The application context is not an Activity, so a ClassCastException is expected when the
        // action runs on this view.
        val view = View(ApplicationProvider.getApplicationContext())
        assertThrows(ClassCastException::class.java) { SystemBarsStyleAction(view, 0L, 0L, false).invoke() }
    }
}
