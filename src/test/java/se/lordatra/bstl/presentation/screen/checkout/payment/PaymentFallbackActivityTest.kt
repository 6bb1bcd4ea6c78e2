/*
 * Runs PaymentFallbackActivity under Robolectric. When started with a URL extra, it loads the page
 * in a WebView found in its view tree. A redirect arriving as a new intent, or as the launching
 * intent itself, turns its id, invoice and customer parameters into a ReepayResult and result
 * code, after which the activity finishes. Each controller is kept and destroyed after the test.
 */
package se.lordatra.bstl.presentation.screen.checkout.payment

import Fc.ReepayResult
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.logging.ErrorLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Payment in an in-app WebView, driven through its intents and the back dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFallbackActivityTest {

    private val payUrl = "https://pay.example/session/s"

    @Before
    fun koin() {
        stopKoin()
        startKoin { modules(module { single { ErrorLogger() } }) }
    }

    // destroyed after each test: a live Compose activity would keep later Compose tests from idling
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<PaymentFallbackActivity>>()

    /**
     * Every built controller is recorded so stop() can destroy it.
     */
    private fun build(intent: Intent) = Robolectric.buildActivity(PaymentFallbackActivity::class.java, intent).also { controllers += it }

    @After
    fun stop() {
        // Destroys each activity before Koin goes away, so none stays alive into the next test.
        controllers.forEach { it.destroy() }
        stopKoin()
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null if there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun loadsThePaymentPageAndReturnsTheAcceptedRedirect() {
        val start = Intent(ApplicationProvider.getApplicationContext(), PaymentFallbackActivity::class.java).putExtra("URL", payUrl)
        val controller = build(start).setup()
        // Runs the work queued on the main looper, so the view tree holds the WebView before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(controller.get().window.decorView)!!
        // The page loaded is exactly the URL from the extra.
        assertEquals(payUrl, shadowOf(web).lastLoadedUrl)
        // Loading the page alone does not finish the activity.
        assertFalse(controller.get().isFinishing)

        // The redirect is delivered without pausing first, and on its own it sets the result and
        // finishes.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.shop.example/reepay/accept?id=s&invoice=i&customer=c")))

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals(ReepayResult.Accepted("s", "i", "c"), shadowOf(controller.get()).resultIntent.getSerializableExtra("RESULT"))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun declinedRedirectAtStartIsCanceled() {
        // Launched by the decline redirect itself, without a URL extra. create() alone is enough
        // for the result to be set.
        val start = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.shop.example/reepay/decline?id=s&invoice=i&customer=c"))
            .setClass(ApplicationProvider.getApplicationContext(), PaymentFallbackActivity::class.java)
        val activity = build(start).create().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(ReepayResult.Declined("s", "i", "c"), shadowOf(activity).resultIntent.getSerializableExtra("RESULT"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declinedRedirectWithoutItsParametersIsCanceled() {
        // With no query parameters, the decline still cancels, and every field is null.
        val start = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.shop.example/reepay/decline"))
            .setClass(ApplicationProvider.getApplicationContext(), PaymentFallbackActivity::class.java)
        val activity = build(start).create().get()
        assertEquals(ReepayResult.Declined(null, null, null), shadowOf(activity).resultIntent.getSerializableExtra("RESULT"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithoutPageHistoryCloses() {
        val start = Intent(ApplicationProvider.getApplicationContext(), PaymentFallbackActivity::class.java).putExtra("URL", payUrl)
        val activity = build(start).setup().get()
        // With no page history to go back through, back finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
