/*
 * Checks that AppLinkActivity is the manifest's target for a browsable https QR link. After
 * create() it must pass the same VIEW intent and link on to MainActivity with task-resetting flags
 * and finish itself.
 */
package se.lordatra.bstl.presentation.screen.qr.applink

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.lordatra.bstl.MainActivity

/**
 * The activity only forwards; all checks read the intent it started.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkActivityTest {

    @Test
    fun forwardsTheLinkToMainActivityAndFinishes() {
        val link = Uri.parse("https://shop.example/qr/place/p1")
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // the manifest's app-link filter routes the link here
        assertEquals(AppLinkActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // Forwarding happens in create(); no later lifecycle step is run.
        val activity = Robolectric.buildActivity(AppLinkActivity::class.java, intent).create().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.data)
        // Masking with these four flags checks that all of them are set, while allowing any
        // others.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        assertEquals(flags, started.flags and flags)
        // After forwarding, the activity finishes.
        assertTrue(activity.isFinishing)
    }
}
